/*
 * Wires HomeFragment into dagger.android injection by mapping its class to a subcomponent factory.
 * When the fragment asks to be injected, its class is looked up and the subcomponent is created.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.home.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent.class)
public abstract class MainModule_ContributeHomeFragment$app_stagingRelease {
  private MainModule_ContributeHomeFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so injection draws only on the parent component's bindings and on classes
   * with injectable constructors.
   */
  @Subcomponent
  @FragmentScoped
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {
    }
  }
}
