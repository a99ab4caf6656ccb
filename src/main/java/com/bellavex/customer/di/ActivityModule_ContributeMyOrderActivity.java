/*
 * Registers MyOrderActivity with dagger-android: a class-keyed map entry holds the factory of an
 * ActivityScoped subcomponent that installs MyOrderModule.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.customer.ui.order.list.main.MyOrderActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeMyOrderActivity {
  private ActivityModule_ContributeMyOrderActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyOrderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyOrderActivitySubcomponent.Factory builder);

  /**
   * MyOrderModule is installed only in this subcomponent, so its bindings serve MyOrderActivity's
   * injection and are not visible to sibling activity subcomponents.
   */
  @ActivityScoped
  @Subcomponent(modules = MyOrderModule.class)
  public interface MyOrderActivitySubcomponent extends AndroidInjector<MyOrderActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyOrderActivity> {}
  }
}
