/*
 * Fills the injected fields of an UpdateInfoFragment from five providers. It covers the Android
 * injector that its DaggerFragment parent needs, the view model, prefs and base config that its
 * BaseFragment parent declares, and the fragment's own Analytics field. A caller builds it once
 * through create and then calls injectMembers on each new fragment instance.
 */
package com.bellavex.common.feature.user_info;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class UpdateInfoFragment_MembersInjector implements MembersInjector<UpdateInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UpdateInfoViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public UpdateInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UpdateInfoViewModel> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point for the component. It returns a fresh injector that holds the given
   * providers and does no other work.
   */
  public static MembersInjector<UpdateInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UpdateInfoViewModel> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider) {
    return new UpdateInfoFragment_MembersInjector(androidInjectorProvider, viewModelProvider, prefsProvider, baseConfigProvider, analyticsProvider);
  }

  /**
   * Parent fields are set before the fragment's own analytics field. Each provider's get is called
   * on every injection, so whether two fragments share an object depends on how that type is
   * bound.
   */
  @Override
  public void injectMembers(UpdateInfoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseFragment_MembersInjector.injectBaseConfig(instance, baseConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static so that other code can set just this one field. It writes the field directly, so
   * analytics must stay visible to this package and must not be made private.
   */
  public static void injectAnalytics(UpdateInfoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
