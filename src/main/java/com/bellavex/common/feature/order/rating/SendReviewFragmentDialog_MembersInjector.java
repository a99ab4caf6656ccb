/*
 * Fills the injected fields of a SendReviewFragmentDialog that already exists: its Android
 * injector, its ReviewRatingViewModel and its configuration preferences. injectMembers works from
 * the DaggerDialogFragment base, through the BaseFragmentDialog base, to the dialog's own prefs
 * field. Each step takes a value from its provider at the moment of injection.
 */
package com.bellavex.common.feature.order.rating;

import com.bellavex.common.base.BaseFragmentDialog_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class SendReviewFragmentDialog_MembersInjector implements MembersInjector<SendReviewFragmentDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ReviewRatingViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  public SendReviewFragmentDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ReviewRatingViewModel> viewModelProvider, Provider<IConfigurationPrefs> prefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SendReviewFragmentDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ReviewRatingViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider) {
    return new SendReviewFragmentDialog_MembersInjector(androidInjectorProvider, viewModelProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SendReviewFragmentDialog instance) {
    // Each base class's helper sets that base's own field, so this class only has to write the
    // prefs field itself.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentDialog_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Public and static so other injection code can set the field directly; it stores the given
   * value as is, with no check, so a null argument leaves prefs null.
   */
  public static void injectPrefs(SendReviewFragmentDialog instance, IConfigurationPrefs prefs) {
    instance.prefs = prefs;
  }
}
