/*
 * Registers VerifyCodeFragment with dagger.android by putting the VerifyCodeFragmentSubcomponent
 * factory into the class-keyed map of AndroidInjector factories. Injecting a VerifyCodeFragment
 * then builds a new fragment-scoped subcomponent from that factory.
 */
package com.bellavex.customer.ui.login;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.login.verify.VerifyCodeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent.class
)
public abstract class LoginModule_ContributeVerifyCodeFragment$app_stagingRelease {
  private LoginModule_ContributeVerifyCodeFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(VerifyCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyCodeFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent sees the bindings of its parent component, plus FragmentScoped bindings that
   * live as long as this one fragment's injector.
   */
  @Subcomponent
  @FragmentScoped
  public interface VerifyCodeFragmentSubcomponent extends AndroidInjector<VerifyCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifyCodeFragment> {}
  }
}
