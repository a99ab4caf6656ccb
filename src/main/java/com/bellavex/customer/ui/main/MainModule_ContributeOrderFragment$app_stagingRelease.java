/*
 * Registers SingleOrderTypeFragment for dagger.android injection. The map key is
 * SingleOrderTypeFragment, the type actually injected, so this module's own name plays no part in
 * lookups.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.class)
public abstract class MainModule_ContributeOrderFragment$app_stagingRelease {
  private MainModule_ContributeOrderFragment$app_stagingRelease() {}

  /**
   * Maps SingleOrderTypeFragment.class to its subcomponent factory; that factory creates one
   * subcomponent per injection call.
   */
  @Binds
  @IntoMap
  @ClassKey(SingleOrderTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingleOrderTypeFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are held once per subcomponent, which means once per injected
   * fragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface SingleOrderTypeFragmentSubcomponent extends AndroidInjector<SingleOrderTypeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SingleOrderTypeFragment> {
    }
  }
}
