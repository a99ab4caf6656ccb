/*
 * Sets up dagger-android injection for TrackingOrderActivity: its subcomponent factory is bound
 * into the class-keyed injector map, and the ActivityScoped subcomponent installs both
 * TrackingOrderModule and MapModule.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.map.MapModule;
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity;
import com.bellavex.customer.ui.order.tracking.TrackingOrderModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeOrderServiceActivity {
  private ActivityModule_ContributeOrderServiceActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TrackingOrderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackingOrderActivitySubcomponent.Factory builder);

  /**
   * Both modules feed one subcomponent, so bindings in TrackingOrderModule can depend on those in
   * MapModule and the reverse; a type bound in both would be a duplicate binding and fail the
   * Dagger build.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          TrackingOrderModule.class,
          MapModule.class
      }
  )
  public interface TrackingOrderActivitySubcomponent extends AndroidInjector<TrackingOrderActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackingOrderActivity> {}
  }
}
