/*
 * Supplies FAQsViewModel instances. get() asks the repository provider for an FAQsRepository,
 * constructs the view model with it, then injects configuration preferences through the base
 * view-model injector and returns it. Each call builds a fresh instance.
 */
package com.bellavex.customer.ui.settings.faqs;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.FAQsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQsViewModel_Factory implements Factory<FAQsViewModel> {
  private final Provider<FAQsRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public FAQsViewModel_Factory(Provider<FAQsRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public FAQsViewModel get() {
    FAQsViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static FAQsViewModel_Factory create(Provider<FAQsRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new FAQsViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  /**
   * This only calls the constructor; code calling it directly skips the preferences injection that
   * get() adds.
   */
  public static FAQsViewModel newInstance(FAQsRepository repository) {
    return new FAQsViewModel(repository);
  }
}
