/*
 * Completes a SignUpFragment after it is created by taking one value from each stored Provider and
 * writing it into the fragment. Fields inherited from the base fragment types are set first, in
 * this order: Android injector, view model, configuration prefs, base config. The fragment's own
 * analytics field is set last. No value is cached here, so repeated injections may receive new
 * objects or shared ones, depending on each provider's binding.
 */
package com.bellavex.customer.ui.login.sign_up;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SignUpViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Keeps the providers unchanged for later use; nothing is fetched until injectMembers is called.
   */
  public SignUpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SignUpViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SignUpViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider) {
    return new SignUpFragment_MembersInjector(androidInjectorProvider, viewModelProvider, prefsProvider, baseConfigProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseFragment_MembersInjector.injectBaseConfig(instance, baseConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the analytics field directly, which requires that field to be visible within this
   * package. Other code can call this static method to set only the analytics client on a
   * fragment.
   */
  public static void injectAnalytics(SignUpFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
