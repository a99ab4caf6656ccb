/*
 * Builds FAQsViewModel objects for Dagger. get() takes a FAQsRepository from one provider and
 * passes it to the constructor, then writes the configuration preferences into the finished object
 * through TemplateViewModel_MembersInjector. Construction has to come first, because the
 * preferences go into an instance that already exists. create only wraps the two providers, and
 * newInstance does the constructor step alone.
 */
package com.bellavex.common.feature.faq;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.FAQsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQsViewModel_Factory implements Factory<FAQsViewModel> {
  private final Provider<FAQsRepository> faQsRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public FAQsViewModel_Factory(Provider<FAQsRepository> faQsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.faQsRepositoryProvider = faQsRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public FAQsViewModel get() {
    // Each call asks both providers again, so whether repeated get() calls share one repository or
    // one prefs object depends on how those providers are scoped.
    FAQsViewModel instance = newInstance(faQsRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static FAQsViewModel_Factory create(
      Provider<FAQsRepository> faQsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new FAQsViewModel_Factory(faQsRepositoryProvider, configPrefsProvider);
  }

  /**
   * Sets only the constructor argument; a caller that uses this directly gets an instance with no
   * config prefs written into it.
   */
  public static FAQsViewModel newInstance(FAQsRepository faQsRepository) {
    return new FAQsViewModel(faQsRepository);
  }
}
