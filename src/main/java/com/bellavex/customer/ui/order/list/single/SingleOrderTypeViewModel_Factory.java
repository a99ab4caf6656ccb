/*
 * Builds SingleOrderTypeViewModel instances for Dagger. get() takes a ServiceRepository from its
 * provider and constructs the view model through newInstance. It then sets the configuration
 * preferences through the TemplateViewModel members injector, so constructor injection always
 * happens before field injection.
 */
package com.bellavex.customer.ui.order.list.single;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleOrderTypeViewModel_Factory implements Factory<SingleOrderTypeViewModel> {
  private final Provider<ServiceRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SingleOrderTypeViewModel_Factory(Provider<ServiceRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public SingleOrderTypeViewModel get() {
    // Each get() call makes a new instance and asks both providers again; the prefs are injected
    // only after the constructor returns, so the constructor cannot see them through this path.
    SingleOrderTypeViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static SingleOrderTypeViewModel_Factory create(
      Provider<ServiceRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SingleOrderTypeViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  // Does no member injection, so config prefs stay as the constructor leaves them unless they are
  // injected afterwards.
  public static SingleOrderTypeViewModel newInstance(ServiceRepository repository) {
    return new SingleOrderTypeViewModel(repository);
  }
}
