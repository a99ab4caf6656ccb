/*
 * Registers LoginFragment with dagger.android. The bind method adds the LoginFragmentSubcomponent
 * factory to the map of AndroidInjector factories keyed by class. A DispatchingAndroidInjector
 * handed a LoginFragment then finds this factory and builds a new fragment-scoped subcomponent to
 * inject it.
 */
package com.bellavex.customer.ui.login;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.login.login.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent.class
)
public abstract class LoginModule_ContributeLoginFragment$app_stagingRelease {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed.
   */
  private LoginModule_ContributeLoginFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings inside this subcomponent are created once per subcomponent, which
   * means once per injected LoginFragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
