/*
 * Creates NinjaDetailsViewModel objects. get() builds one from the NinjaRepository provider and
 * then injects configuration preferences through the shared TemplateViewModel injector, so one
 * call returns a fully set-up instance.
 */
package com.bellavex.common.feature.order.book.details.ninja;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.NinjaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NinjaDetailsViewModel_Factory implements Factory<NinjaDetailsViewModel> {
  private final Provider<NinjaRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public NinjaDetailsViewModel_Factory(Provider<NinjaRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public NinjaDetailsViewModel get() {
    // The repository is resolved on each get(), so two view models share a repository only if its
    // provider returns the same object.
    NinjaDetailsViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static NinjaDetailsViewModel_Factory create(Provider<NinjaRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new NinjaDetailsViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  /**
   * This path only constructs the view model; configuration preferences are not injected here.
   */
  public static NinjaDetailsViewModel newInstance(NinjaRepository repository) {
    return new NinjaDetailsViewModel(repository);
  }
}
