/*
 * Registers how to inject a CarWashFragment. The factory of a nested subcomponent is bound into
 * the Android injector map under the CarWashFragment class key, so a dispatching injector handed
 * that fragment finds this factory by its class.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.service.carwash.CarWashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent.class
)
public abstract class BookOrderModule_ContributeCarWashFragment$common_stagingRelease {
  private BookOrderModule_ContributeCarWashFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(CarWashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CarWashFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped, so a binding with that scope gets one instance per created subcomponent, that
   * is, per injected fragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface CarWashFragmentSubcomponent extends AndroidInjector<CarWashFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CarWashFragment> {}
  }
}
