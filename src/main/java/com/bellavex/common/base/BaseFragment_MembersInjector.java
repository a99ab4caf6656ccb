/*
 * Fills four fields of a BaseFragment when injectMembers runs: the Android injector, the view
 * model of type T, the configuration prefs and the base config, each taken once from its own
 * provider. T fixes the view model's type, so each fragment subtype pairs with a provider for its
 * own ITemplateViewModel. The static helpers set one field each and can be called alone.
 */
package com.bellavex.common.base;

import com.bellavex.common.base.viewmodel.ITemplateViewModel;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends ITemplateViewModel> implements MembersInjector<BaseFragment<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<T> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  public BaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<T> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
  }

  /**
   * Builds the injector without calling any provider; values are fetched only in injectMembers.
   */
  public static <T extends ITemplateViewModel> MembersInjector<BaseFragment<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<T> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider) {
    return new BaseFragment_MembersInjector<T>(androidInjectorProvider, viewModelProvider, prefsProvider, baseConfigProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // Set through the library's DaggerFragment helper because the Android injector field belongs
    // to that base class. The three local fields follow in the order viewModel, prefs, baseConfig.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectBaseConfig(instance, baseConfigProvider.get());
  }

  public static <T extends ITemplateViewModel> void injectViewModel(BaseFragment<T> instance,
      T viewModel) {
    instance.viewModel = viewModel;
  }

  public static <T extends ITemplateViewModel> void injectPrefs(BaseFragment<T> instance,
      IConfigurationPrefs prefs) {
    // Writes the field named prefs, whereas the activity injectors use configurationPrefs for the
    // same IConfigurationPrefs type.
    instance.prefs = prefs;
  }

  public static <T extends ITemplateViewModel> void injectBaseConfig(BaseFragment<T> instance,
      BaseConfig baseConfig) {
    instance.baseConfig = baseConfig;
  }
}
