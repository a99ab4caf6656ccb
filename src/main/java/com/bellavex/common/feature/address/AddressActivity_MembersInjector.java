/*
 * Fills the injectable fields of an AddressActivity after the activity already exists. The six
 * providers are stored at construction. injectMembers resolves each one and writes it in a fixed
 * order. The Android injector goes first, through DaggerAppCompatActivity's injector, and the view
 * model and a configuration prefs object go next, through TemplateActivity's injector. The
 * activity's own prefs, baseConfig and analytics fields are written last, through the static
 * helpers below.
 */
package com.bellavex.common.feature.address;

import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AddressViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  /**
   * This provider is kept separate from configurationPrefsProvider even though both yield
   * IConfigurationPrefs. One fills the TemplateActivity field and this one fills the activity's
   * own prefs field, and the two may or may not resolve to the same object.
   */
  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public AddressActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddressViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddressViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider) {
    return new AddressActivity_MembersInjector(androidInjectorProvider, viewModelProvider, configurationPrefsProvider, prefsProvider, baseConfigProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // Superclass fields are set before the subclass's own fields, so the inherited members are
    // already in place when prefs, baseConfig and analytics are written.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TemplateActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, configurationPrefsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectBaseConfig(instance, baseConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so prefs on AddressActivity must be reachable from this package and
   * cannot be private.
   */
  public static void injectPrefs(AddressActivity instance, IConfigurationPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectBaseConfig(AddressActivity instance, BaseConfig baseConfig) {
    instance.baseConfig = baseConfig;
  }

  public static void injectAnalytics(AddressActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
