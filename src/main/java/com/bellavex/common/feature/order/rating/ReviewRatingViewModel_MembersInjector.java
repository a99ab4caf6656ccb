/*
 * Sets the configuration preferences on a ReviewRatingViewModel that already exists, for when
 * Dagger injects into an object it did not construct.
 */
package com.bellavex.common.feature.order.rating;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewRatingViewModel_MembersInjector implements MembersInjector<ReviewRatingViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ReviewRatingViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<ReviewRatingViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ReviewRatingViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(ReviewRatingViewModel instance) {
    // Uses the same TemplateViewModel_MembersInjector step as ReviewRatingViewModel_Factory, so
    // both paths set the preferences the same way.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
