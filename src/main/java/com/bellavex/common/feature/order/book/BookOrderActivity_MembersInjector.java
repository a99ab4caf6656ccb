/*
 * Fills the injectable fields of a BookOrderActivity from five providers. The Android injector is
 * set through the DaggerAppCompatActivity helper, and the OrderViewModel and configurationPrefs
 * through the TemplateActivity helper. The two setters here handle baseConfig and prefs, which are
 * fields declared on the activity itself.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookOrderActivity_MembersInjector implements MembersInjector<BookOrderActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OrderViewModel> viewModelProvider;

  // Two providers of the same IConfigurationPrefs type feed two separate fields. get is called on
  // each, so whether configurationPrefs and prefs end up as one object depends on how that type is
  // bound.
  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  public BookOrderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<IConfigurationPrefs> prefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BookOrderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<IConfigurationPrefs> prefsProvider) {
    return new BookOrderActivity_MembersInjector(androidInjectorProvider, viewModelProvider, configurationPrefsProvider, baseConfigProvider, prefsProvider);
  }

  // Fields are filled from the furthest parent down to the activity's own fields, with one get per
  // provider per call.
  @Override
  public void injectMembers(BookOrderActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TemplateActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, configurationPrefsProvider.get());
    injectBaseConfig(instance, baseConfigProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Static so any injector can reuse it. It assigns the package-visible field directly with no
  // checks, so a null argument is stored as null.
  public static void injectBaseConfig(BookOrderActivity instance, BaseConfig baseConfig) {
    instance.baseConfig = baseConfig;
  }

  // Writes a field separate from the configurationPrefs field that the TemplateActivity helper
  // sets, even though both hold IConfigurationPrefs.
  public static void injectPrefs(BookOrderActivity instance, IConfigurationPrefs prefs) {
    instance.prefs = prefs;
  }
}
