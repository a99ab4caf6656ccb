/*
 * Lets dagger.android inject SelectCountryFragment. The IntoMap binding stores the
 * SelectCountryFragmentSubcomponent factory under the SelectCountryFragment class key, and each
 * injected fragment gets a new subcomponent built from that factory.
 */
package com.bellavex.customer.ui.login;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.login.select_country.SelectCountryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent.class
)
public abstract class LoginModule_ContributeSelectCountryFragment$app_stagingRelease {
  private LoginModule_ContributeSelectCountryFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SelectCountryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectCountryFragmentSubcomponent.Factory builder);

  /**
   * Each SelectCountryFragment gets its own instance of this subcomponent, so FragmentScoped
   * objects are shared only within one fragment, not across fragments.
   */
  @Subcomponent
  @FragmentScoped
  public interface SelectCountryFragmentSubcomponent extends AndroidInjector<SelectCountryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectCountryFragment> {}
  }
}
