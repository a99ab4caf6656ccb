/*
 * Makes MyRidesFragment injectable by pairing its class with a subcomponent factory in the map
 * consulted by DispatchingAndroidInjector.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.home.my_rides.MyRidesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeMyRidesFragment$app_stagingRelease.MyRidesFragmentSubcomponent.class)
public abstract class MainModule_ContributeMyRidesFragment$app_stagingRelease {
  private MainModule_ContributeMyRidesFragment$app_stagingRelease() {}

  /**
   * Each map entry maps a fragment class to the factory used to create that fragment's
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(MyRidesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyRidesFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules of its own, and anything bound with FragmentScoped lives only
   * as long as the one injected MyRidesFragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface MyRidesFragmentSubcomponent extends AndroidInjector<MyRidesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyRidesFragment> {
    }
  }
}
