/*
 * Fills the configuration-preferences member of a BookOrderDetailsViewModel that already exists.
 * It reads the stored provider when injectMembers runs and hands the value to
 * TemplateViewModel_MembersInjector.
 */
package com.bellavex.common.feature.order.book.details;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookOrderDetailsViewModel_MembersInjector implements MembersInjector<BookOrderDetailsViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public BookOrderDetailsViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<BookOrderDetailsViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new BookOrderDetailsViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(BookOrderDetailsViewModel instance) {
    // This is the same step that BookOrderDetailsViewModel_Factory.get performs after
    // construction, so applying both to one instance assigns the member twice.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
