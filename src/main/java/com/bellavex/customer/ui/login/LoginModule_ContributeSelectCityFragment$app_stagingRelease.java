/*
 * Adds the SelectCityFragmentSubcomponent factory to the class-keyed map of AndroidInjector
 * factories. When a SelectCityFragment is injected, dagger.android looks up its class, creates a
 * fresh subcomponent and injects the fragment's fields with it.
 */
package com.bellavex.customer.ui.login;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.user_info.select_city.SelectCityFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent.class
)
public abstract class LoginModule_ContributeSelectCityFragment$app_stagingRelease {
  private LoginModule_ContributeSelectCityFragment$app_stagingRelease() {}

  /**
   * The lookup uses the instance's runtime class, so only an exact SelectCityFragment matches this
   * entry. A second binding with the same key in one component is rejected when the graph is
   * built.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectCityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectCityFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SelectCityFragmentSubcomponent extends AndroidInjector<SelectCityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectCityFragment> {}
  }
}
