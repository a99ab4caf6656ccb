/*
 * Fills a BaseOutAppActivity with its Android injector and configuration prefs, each taken once
 * from its provider when injectMembers runs. Unlike TemplateActivity's injector, it takes no view
 * model, so only these two fields are set.
 */
package com.bellavex.common.base;

import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseOutAppActivity_MembersInjector implements MembersInjector<BaseOutAppActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  public BaseOutAppActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
  }

  public static MembersInjector<BaseOutAppActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider) {
    return new BaseOutAppActivity_MembersInjector(androidInjectorProvider, configurationPrefsProvider);
  }

  @Override
  public void injectMembers(BaseOutAppActivity instance) {
    // The Android injector is assigned through the library's DaggerAppCompatActivity helper
    // because that field lives in the activity base class. It is set before the local prefs field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectConfigurationPrefs(instance, configurationPrefsProvider.get());
  }

  public static void injectConfigurationPrefs(BaseOutAppActivity instance,
      IConfigurationPrefs configurationPrefs) {
    // Direct write, so configurationPrefs must not be private in BaseOutAppActivity.
    instance.configurationPrefs = configurationPrefs;
  }
}
