/*
 * Hooks SelectModelYearFragment into dagger.android's class-keyed map of injector factories. When
 * the fragment is injected, its class selects this factory. The factory builds a subcomponent
 * scoped to that fragment, and the subcomponent performs the field injection.
 */
package com.bellavex.common.feature.car;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.car.model_year.SelectModelYearFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent.class
)
public abstract class CarModule_ContributeSelectModelYearFragment$common_stagingRelease {
  private CarModule_ContributeSelectModelYearFragment$common_stagingRelease() {}

  /**
   * A second map entry with the same class key would make the map binding fail, so each fragment
   * class is contributed once.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectModelYearFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectModelYearFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SelectModelYearFragmentSubcomponent extends AndroidInjector<SelectModelYearFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectModelYearFragment> {}
  }
}
