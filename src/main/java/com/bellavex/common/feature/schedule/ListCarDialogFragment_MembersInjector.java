/*
 * Fills the injectable fields of a ListCarDialogFragment from four providers, one per dependency.
 * A caller builds the injector through create or the constructor, then calls injectMembers on each
 * fragment instance. Each call asks every provider for a new value, so whether fragments share an
 * object depends on how that provider is scoped. The Android injector and view model are written
 * through the helpers of the superclasses' injectors, while prefs and analytics are written by the
 * static methods here straight into the fragment's fields.
 */
package com.bellavex.common.feature.schedule;

import com.bellavex.common.base.BaseFragmentDialog_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ListCarDialogFragment_MembersInjector implements MembersInjector<ListCarDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ListCarViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public ListCarDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ListCarViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ListCarDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ListCarViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new ListCarDialogFragment_MembersInjector(androidInjectorProvider, viewModelProvider, prefsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ListCarDialogFragment instance) {
    // Superclass fields are set first through their own injector helpers, then the two fields
    // declared on the fragment; no step reads a field set by another.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentDialog_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Being static, this can set the field on a fragment without an injector instance; the value is
   * written as given, so a null prefs leaves the field null.
   */
  public static void injectPrefs(ListCarDialogFragment instance, IConfigurationPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(ListCarDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
