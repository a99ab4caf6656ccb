/*
 * Registers MultiOrderTypeFragment for injection. The map key is MultiOrderTypeFragment, the class
 * actually injected, regardless of the module's name.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.class)
public abstract class MainModule_ContributeSpecialOrderFragment$app_stagingRelease {
  private MainModule_ContributeSpecialOrderFragment$app_stagingRelease() {}

  /**
   * An injection request from a MultiOrderTypeFragment resolves through this key to the
   * subcomponent factory below.
   */
  @Binds
  @IntoMap
  @ClassKey(MultiOrderTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MultiOrderTypeFragmentSubcomponent.Factory builder);

  /**
   * Each subcomponent covers one injected fragment, so FragmentScoped objects are not shared
   * across MultiOrderTypeFragment instances.
   */
  @Subcomponent
  @FragmentScoped
  public interface MultiOrderTypeFragmentSubcomponent extends AndroidInjector<MultiOrderTypeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MultiOrderTypeFragment> {
    }
  }
}
