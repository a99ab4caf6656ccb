/*
 * Maps OrderDetailsActivity.class to the factory of its injector subcomponent, which is
 * ActivityScoped and installs no modules.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.customer.ui.order.details.OrderDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeOrderDetailsActivity {
  private ActivityModule_ContributeOrderDetailsActivity() {}

  /**
   * At runtime the dispatching injector looks up the activity's class in this map, calls the
   * factory's create with the activity, and uses the result to inject it.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderDetailsActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface OrderDetailsActivitySubcomponent extends AndroidInjector<OrderDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetailsActivity> {}
  }
}
