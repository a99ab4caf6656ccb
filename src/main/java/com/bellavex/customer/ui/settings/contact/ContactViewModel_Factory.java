/*
 * Produces ContactViewModel objects. get() obtains a contact repository, builds the view model
 * with it, and then applies configuration preferences through the base view-model injector before
 * returning. Every call yields a new instance.
 */
package com.bellavex.customer.ui.settings.contact;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.repository.ContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<ContactRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ContactViewModel_Factory(Provider<ContactRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ContactViewModel get() {
    // The repository is the only constructor argument; preferences arrive by field injection
    // afterward, so for a moment the instance exists without them.
    ContactViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  /**
   * Keeps the providers unresolved; nothing is fetched from them until get() runs.
   */
  public static ContactViewModel_Factory create(Provider<ContactRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ContactViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  public static ContactViewModel newInstance(ContactRepository repository) {
    return new ContactViewModel(repository);
  }
}
