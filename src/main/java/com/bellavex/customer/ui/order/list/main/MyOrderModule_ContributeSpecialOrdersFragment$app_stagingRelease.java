/*
 * Registers a Dagger Android subcomponent that injects MultiOrderTypeFragment. Its factory is
 * bound into the class-keyed map under MultiOrderTypeFragment.class, so asking the map for that
 * class yields this factory. FragmentScoped bindings are kept per subcomponent instance, one for
 * each injected fragment.
 */
package com.bellavex.customer.ui.order.list.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.class
)
public abstract class MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease {
  /**
   * Private so that nothing constructs it; Dagger uses only the annotations and the abstract
   * method.
   */
  private MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(MultiOrderTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MultiOrderTypeFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface MultiOrderTypeFragmentSubcomponent extends AndroidInjector<MultiOrderTypeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MultiOrderTypeFragment> {}
  }
}
