/*
 * Applies field injection to a ContactViewModel built elsewhere; its single step passes a
 * configuration preferences object from the provider to the base view-model injector.
 */
package com.bellavex.customer.ui.settings.contact;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactViewModel_MembersInjector implements MembersInjector<ContactViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ContactViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<ContactViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ContactViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(ContactViewModel instance) {
    // This is the same step the factory's get() performs after construction, so both paths leave
    // the view model with the same field set.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
