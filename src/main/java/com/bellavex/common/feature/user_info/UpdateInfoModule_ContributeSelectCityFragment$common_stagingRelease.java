/*
 * Registers a child injector for SelectCityFragment. The factory of the nested subcomponent is put
 * into a map keyed by the fragment's class, which the dispatching Android injector uses to inject
 * that fragment.
 */
package com.bellavex.common.feature.user_info;

import com.bellavex.common.feature.user_info.select_city.SelectCityFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent.class
)
public abstract class UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease {
  /**
   * Private because the module is only read for its annotations and is never instantiated.
   */
  private UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease() {
  }

  /**
   * Entries are keyed by class, so a second binding for SelectCityFragment would give a duplicate
   * map key.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectCityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectCityFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SelectCityFragmentSubcomponent extends AndroidInjector<SelectCityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectCityFragment> {}
  }
}
