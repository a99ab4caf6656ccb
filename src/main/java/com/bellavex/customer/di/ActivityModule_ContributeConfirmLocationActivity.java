/*
 * Sets up injection for AddressActivity: its factory is entered in the class-keyed AndroidInjector
 * map, and its subcomponent installs MapModule under ActivityScoped.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.map.MapModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeConfirmLocationActivity {
  private ActivityModule_ContributeConfirmLocationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressActivitySubcomponent.Factory builder);

  /**
   * Scoping the subcomponent as ActivityScoped lets any MapModule bindings with that scope be
   * created once per AddressActivity instance and shared within it.
   */
  @ActivityScoped
  @Subcomponent(modules = MapModule.class)
  public interface AddressActivitySubcomponent extends AndroidInjector<AddressActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressActivity> {}
  }
}
