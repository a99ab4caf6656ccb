/*
 * Injects the dependencies of a VerifyCodeFragment once the fragment exists, using five stored
 * providers. injectMembers fills the inherited fields first, in this order: Android injector, view
 * model, configuration prefs, base config. It then writes the fragment's own analytics field. Each
 * call queries every provider again, so how instances are shared across fragments follows from the
 * provider bindings, not from this class.
 */
package com.bellavex.customer.ui.login.verify;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeFragment_MembersInjector implements MembersInjector<VerifyCodeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VerifyCodeViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Construction only records the providers; no dependency is resolved until injection.
   */
  public VerifyCodeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VerifyCodeViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<VerifyCodeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VerifyCodeViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider) {
    return new VerifyCodeFragment_MembersInjector(androidInjectorProvider, viewModelProvider, prefsProvider, baseConfigProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(VerifyCodeFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseFragment_MembersInjector.injectBaseConfig(instance, baseConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the analytics field directly, so the field must remain accessible from this package.
   * Being static, this method lets other code inject just the analytics client.
   */
  public static void injectAnalytics(VerifyCodeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
