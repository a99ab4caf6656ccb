/*
 * Fills a TemplateActivity's Android injector, view model of type T and configuration prefs,
 * asking each of three providers once per injectMembers call. T ties the provider's view model
 * type to the activity's, so a mismatched provider is rejected at compile time. The static helpers
 * let one field be set directly from a value already at hand.
 */
package com.bellavex.common.base;

import com.bellavex.common.base.viewmodel.ITemplateViewModel;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class TemplateActivity_MembersInjector<T extends ITemplateViewModel> implements MembersInjector<TemplateActivity<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<T> viewModelProvider;

  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  public TemplateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<T> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
  }

  /**
   * T is inferred from the viewModelProvider argument; no provider is called here.
   */
  public static <T extends ITemplateViewModel> MembersInjector<TemplateActivity<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<T> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider) {
    return new TemplateActivity_MembersInjector<T>(androidInjectorProvider, viewModelProvider, configurationPrefsProvider);
  }

  @Override
  public void injectMembers(TemplateActivity<T> instance) {
    // Goes through DaggerAppCompatActivity's injector because the Android injector field is
    // declared in that base class. The view model and prefs are set after it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectConfigurationPrefs(instance, configurationPrefsProvider.get());
  }

  public static <T extends ITemplateViewModel> void injectViewModel(TemplateActivity<T> instance,
      T viewModel) {
    instance.viewModel = viewModel;
  }

  public static <T extends ITemplateViewModel> void injectConfigurationPrefs(
      TemplateActivity<T> instance, IConfigurationPrefs configurationPrefs) {
    instance.configurationPrefs = configurationPrefs;
  }
}
