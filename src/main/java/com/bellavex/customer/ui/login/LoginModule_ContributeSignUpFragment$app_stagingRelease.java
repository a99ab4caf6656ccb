/*
 * Registers SignUpFragment in the class-keyed map of AndroidInjector factories through the
 * SignUpFragmentSubcomponent factory. dagger.android uses it to create a new subcomponent for each
 * SignUpFragment it injects.
 */
package com.bellavex.customer.ui.login;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.login.sign_up.SignUpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent.class
)
public abstract class LoginModule_ContributeSignUpFragment$app_stagingRelease {
  private LoginModule_ContributeSignUpFragment$app_stagingRelease() {}

  /**
   * Binds the subcomponent factory as the map value, so the map holds factories rather than
   * injectors; a new injector is made on each lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpFragment> {}
  }
}
