/*
 * Fills the injectable fields of a RecoveryActivity that already exists, using one Dagger provider
 * per dependency. injectMembers pulls a value from each provider and assigns it through static
 * helpers. The android injector goes through DaggerAppCompatActivity's helper, the view model and
 * configuration prefs go through TemplateActivity's helpers, and prefs goes through this class's
 * own injectPrefs. Two providers share the IConfigurationPrefs type but feed different fields.
 */
package com.bellavex.common.feature.recovery;

import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RecoveryActivity_MembersInjector implements MembersInjector<RecoveryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RecoveryViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  /**
   * Second IConfigurationPrefs provider, feeding the activity's own prefs field.
   * configurationPrefsProvider feeds the field set by TemplateActivity's helper, so each field
   * gets whatever its own provider returns.
   */
  private final Provider<IConfigurationPrefs> prefsProvider;

  public RecoveryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RecoveryViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<IConfigurationPrefs> prefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<RecoveryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RecoveryViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<IConfigurationPrefs> prefsProvider) {
    return new RecoveryActivity_MembersInjector(androidInjectorProvider, viewModelProvider, configurationPrefsProvider, prefsProvider);
  }

  @Override
  public void injectMembers(RecoveryActivity instance) {
    // Each get() runs at injection time, so an unscoped provider may hand out a fresh object on
    // every injection.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TemplateActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, configurationPrefsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Assigns the package-visible prefs field directly. It is static and needs no injector instance,
   * so it can be called on its own for any RecoveryActivity.
   */
  public static void injectPrefs(RecoveryActivity instance, IConfigurationPrefs prefs) {
    instance.prefs = prefs;
  }
}
