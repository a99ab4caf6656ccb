/*
 * Fills PlateCodeFragment's injected fields in a fixed order. First comes the dispatching android
 * injector from DaggerFragment. Next come the view model, prefs and base config through
 * BaseFragment's injector. Last is the Segment Analytics instance declared on the fragment itself.
 * Each injectMembers call reads every provider again, and create only stores the five providers.
 */
package com.bellavex.common.feature.car.plate_code;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PlateCodeFragment_MembersInjector implements MembersInjector<PlateCodeFragment> {
  /**
   * The fragment uses this injector to inject its own child fragments through dagger.android.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Calling this provider once per injection yields a new view model each time, unless its binding
   * is scoped.
   */
  private final Provider<PlateCodeViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public PlateCodeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PlateCodeViewModel> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PlateCodeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PlateCodeViewModel> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider) {
    return new PlateCodeFragment_MembersInjector(androidInjectorProvider, viewModelProvider, prefsProvider, baseConfigProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PlateCodeFragment instance) {
    // Fields go in superclass-first order, from DaggerFragment down to the fragment's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These three calls fill fields declared on BaseFragment, so they are shared by every fragment
    // that extends it.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseFragment_MembersInjector.injectBaseConfig(instance, baseConfigProvider.get());
    // Analytics is the only field declared by PlateCodeFragment itself, so it is set here and not
    // through a base injector.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The field is assigned directly, which requires analytics to be non-private and in this
   * package. Being public and static, this method can also set the field on an instance without
   * building a full injector.
   */
  public static void injectAnalytics(PlateCodeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
