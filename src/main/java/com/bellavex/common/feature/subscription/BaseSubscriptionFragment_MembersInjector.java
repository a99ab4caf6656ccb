/*
 * Fills the fields of a BaseSubscriptionFragment whose view model type V is any TemplateViewModel
 * subtype. The type parameter ties the view model provider to the fragment's own V, so the
 * compiler rejects a provider of a different view model type. On each injectMembers call it pulls
 * one value from each of five providers, passes four of them to the helpers of the Dagger fragment
 * and BaseFragment injectors, and sets only the analytics field itself.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.viewmodel.TemplateViewModel;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseSubscriptionFragment_MembersInjector<V extends TemplateViewModel> implements MembersInjector<BaseSubscriptionFragment<V>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<V> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public BaseSubscriptionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<V> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * V is inferred from the view model provider: passing a Provider<X> for some TemplateViewModel
   * subtype X yields an injector for BaseSubscriptionFragment<X>.
   */
  public static <V extends TemplateViewModel> MembersInjector<BaseSubscriptionFragment<V>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<V> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider) {
    return new BaseSubscriptionFragment_MembersInjector<V>(androidInjectorProvider, viewModelProvider, prefsProvider, baseConfigProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(BaseSubscriptionFragment<V> instance) {
    // Every provider is asked at injection time, not at construction, so a provider that cannot
    // supply its value fails here rather than when the injector is built.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseFragment_MembersInjector.injectBaseConfig(instance, baseConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static <V extends TemplateViewModel> void injectAnalytics(
      BaseSubscriptionFragment<V> instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
