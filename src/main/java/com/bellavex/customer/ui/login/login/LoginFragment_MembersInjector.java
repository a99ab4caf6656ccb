/*
 * Fills the injected fields of a LoginFragment that already exists, taking each dependency from
 * its own Provider. injectMembers sets the Android injector first, then the base-fragment view
 * model, configuration prefs and base config, and last the fragment's own analytics field. Every
 * provider is asked for a value on every injection, so whether the fragment shares instances with
 * other objects depends on how those providers are bound.
 */
package com.bellavex.customer.ui.login.login;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the five providers and calls none of them, so a provider that fails does so when
   * injectMembers runs, not here.
   */
  public LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider) {
    return new LoginFragment_MembersInjector(androidInjectorProvider, viewModelProvider, prefsProvider, baseConfigProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseFragment_MembersInjector.injectBaseConfig(instance, baseConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes directly into the fragment's analytics field, so that field must stay reachable from
   * this package. The method is public and static so callers can set that one field alone.
   */
  public static void injectAnalytics(LoginFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
