/*
 * Dagger members injector for BaseActivity with any ITemplateViewModel type T. It holds four
 * providers and, in injectMembers, pulls one value from each and writes it into the activity: the
 * Android injector, view model and configuration prefs go through the superclasses' injectors,
 * while AppPrefs is written by this class itself. Because it fills an already-created activity, it
 * has to run before any code reads these members.
 */
package com.bellavex.customer.base;

import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.ITemplateViewModel;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.utils.AppPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends ITemplateViewModel> implements MembersInjector<BaseActivity<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed as T, so this provider has to supply exactly the view model type the activity is
   * parameterised with.
   */
  private final Provider<T> viewModelProvider;

  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<T> viewModelProvider, Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static <T extends ITemplateViewModel> MembersInjector<BaseActivity<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<T> viewModelProvider, Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new BaseActivity_MembersInjector<T>(androidInjectorProvider, viewModelProvider, configurationPrefsProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Members are set superclass first: DaggerAppCompatActivity's injector, then
    // TemplateActivity's two fields, then BaseActivity's own appPrefs.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TemplateActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, configurationPrefsProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static <T extends ITemplateViewModel> void injectAppPrefs(BaseActivity<T> instance,
      AppPrefs appPrefs) {
    // Assigning the field directly means appPrefs in BaseActivity cannot be private; this injector
    // relies on sharing its package.
    instance.appPrefs = appPrefs;
  }
}
