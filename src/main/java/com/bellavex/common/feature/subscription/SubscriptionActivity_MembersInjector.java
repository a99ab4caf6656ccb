/*
 * Fills the fields of a SubscriptionActivity from four providers on each injectMembers call. The
 * Android injector, view model and configuration prefs are written through the helpers of the
 * superclasses' injectors, and the activity's own prefs field is written by injectPrefs here. Two
 * IConfigurationPrefs providers are held, one for the superclass field and one for the activity's
 * own field, and each is asked separately, so the two fields may end up with the same object or
 * with two different objects, depending on the binding's scope.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  /**
   * Kept apart from configurationPrefsProvider although the type matches, because the two feed
   * different fields.
   */
  private final Provider<IConfigurationPrefs> prefsProvider;

  public SubscriptionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<IConfigurationPrefs> prefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SubscriptionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<IConfigurationPrefs> prefsProvider) {
    return new SubscriptionActivity_MembersInjector(androidInjectorProvider, viewModelProvider, configurationPrefsProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TemplateActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, configurationPrefsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The field is written directly, so it has to be visible from this package.
   */
  public static void injectPrefs(SubscriptionActivity instance, IConfigurationPrefs prefs) {
    instance.prefs = prefs;
  }
}
