/*
 * Sets the injectable fields of an existing BaseOrderFragment, one provider per field. Each
 * injectMembers call asks every provider for a value and hands it to the class that owns the
 * field. The Android injector goes through the DaggerFragment helper, and the view model, prefs
 * and base config go through the BaseFragment helper. Only analytics is written here. The type
 * parameter ties the view model provider to the fragment's own view-model type.
 */
package com.bellavex.common.feature.order;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.viewmodel.ITemplateViewModel;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond its five final providers, so one injector can serve any number of
 * fragments.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseOrderFragment_MembersInjector<T extends ITemplateViewModel> implements MembersInjector<BaseOrderFragment<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Typed by T, so a fragment declared with one view-model type can only receive that type.
  private final Provider<T> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public BaseOrderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<T> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static <T extends ITemplateViewModel> MembersInjector<BaseOrderFragment<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<T> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider) {
    return new BaseOrderFragment_MembersInjector<T>(androidInjectorProvider, viewModelProvider, prefsProvider, baseConfigProvider, analyticsProvider);
  }

  // Parent-class fields are filled before the subclass field. Each provider's get runs once per
  // call, so a scoped provider hands back its shared instance and an unscoped one a new object.
  @Override
  public void injectMembers(BaseOrderFragment<T> instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseFragment_MembersInjector.injectBaseConfig(instance, baseConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Public and static so other injectors can set the field without going through this class. It
  // assigns directly, which needs the analytics field to be visible within the package.
  public static <T extends ITemplateViewModel> void injectAnalytics(BaseOrderFragment<T> instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
