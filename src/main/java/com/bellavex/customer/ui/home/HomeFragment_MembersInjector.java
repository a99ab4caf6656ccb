/*
 * Fills every injectable field of a HomeFragment from six stored providers, working from the base
 * classes down. First comes the Android injector that the dagger.android fragment base holds, then
 * the view model, prefs and BaseConfig fields of BaseFragment, then the two fields HomeFragment
 * declares itself. The constructor and create only store the providers; no value is fetched until
 * injectMembers runs. The static inject methods each set one HomeFragment field on their own,
 * without an injector instance.
 */
package com.bellavex.customer.ui.home;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.MapViewModel;
import com.bellavex.common.model.BaseConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<MapViewModel> mapViewModelProvider;

  /**
   * Has the same type as prefsProvider but is a separate provider. prefsProvider fills the
   * BaseFragment prefs field and this one fills HomeFragment's configPrefs field, so whether the
   * two fields share one object depends on how IConfigurationPrefs is bound and scoped.
   */
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<MapViewModel> mapViewModelProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.mapViewModelProvider = mapViewModelProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<MapViewModel> mapViewModelProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new HomeFragment_MembersInjector(androidInjectorProvider, viewModelProvider, prefsProvider, baseConfigProvider, mapViewModelProvider, configPrefsProvider);
  }

  /**
   * Base-class fields are set before HomeFragment's own fields, and each provider's get is called
   * here, once per call of this method. If a provider throws partway through, the fields already
   * set stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseFragment_MembersInjector.injectBaseConfig(instance, baseConfigProvider.get());
    injectMapViewModel(instance, mapViewModelProvider.get());
    injectConfigPrefs(instance, configPrefsProvider.get());
  }

  /**
   * Assigns the field directly, so mapViewModel must be visible from this package; a null argument
   * is stored as it is.
   */
  public static void injectMapViewModel(HomeFragment instance, MapViewModel mapViewModel) {
    instance.mapViewModel = mapViewModel;
  }

  public static void injectConfigPrefs(HomeFragment instance, IConfigurationPrefs configPrefs) {
    instance.configPrefs = configPrefs;
  }
}
