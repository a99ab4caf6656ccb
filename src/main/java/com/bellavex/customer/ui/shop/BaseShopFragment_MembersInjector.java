/*
 * Injects a shop fragment's fields in a fixed sequence. It first sets the Android injector on the
 * Dagger fragment base, then the view model, prefs and base config through the base fragment's
 * injector, and last the fragment's own analytics client. The type parameter ties the view model
 * provider to the fragment's view model type V. Each provider is asked once per injectMembers
 * call.
 */
package com.bellavex.customer.ui.shop;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.viewmodel.TemplateViewModel;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseShopFragment_MembersInjector<V extends TemplateViewModel> implements MembersInjector<BaseShopFragment<V>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the view model of the fragment's generic type V, matching the BaseShopFragment<V>
   * being injected.
   */
  private final Provider<V> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public BaseShopFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<V> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static <V extends TemplateViewModel> MembersInjector<BaseShopFragment<V>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<V> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider) {
    return new BaseShopFragment_MembersInjector<V>(androidInjectorProvider, viewModelProvider, prefsProvider, baseConfigProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(BaseShopFragment<V> instance) {
    // A provider that throws stops injection at that step, leaving every later field unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseFragment_MembersInjector.injectBaseConfig(instance, baseConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the fragment's analytics field directly, so that field must be accessible from this
   * package; being static, it needs no injector instance.
   */
  public static <V extends TemplateViewModel> void injectAnalytics(BaseShopFragment<V> instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
