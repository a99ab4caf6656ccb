/*
 * Registers MyOrderFragment with dagger.android. Its class key resolves to a factory, and each
 * injection call creates a new subcomponent that fills the fragment's fields.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.order.list.main.MyOrderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent.class)
public abstract class MainModule_ContributeMyOrderFragment$app_stagingRelease {
  private MainModule_ContributeMyOrderFragment$app_stagingRelease() {}

  /**
   * Binds the subcomponent factory into the multibound map as a generic AndroidInjector.Factory,
   * so the dispatcher can treat every entry alike.
   */
  @Binds
  @IntoMap
  @ClassKey(MyOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyOrderFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped objects are cached per subcomponent, so each injected MyOrderFragment gets its
   * own copies.
   */
  @Subcomponent
  @FragmentScoped
  public interface MyOrderFragmentSubcomponent extends AndroidInjector<MyOrderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyOrderFragment> {
    }
  }
}
