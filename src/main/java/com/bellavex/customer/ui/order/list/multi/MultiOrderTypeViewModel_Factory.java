/*
 * Produces MultiOrderTypeViewModel instances for Dagger. get hands a ServiceRepository from its
 * provider to the constructor through newInstance. It then sets the configuration preferences on
 * the new object with the shared TemplateViewModel injector. The constructor always runs before
 * the preferences are set.
 */
package com.bellavex.customer.ui.order.list.multi;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiOrderTypeViewModel_Factory implements Factory<MultiOrderTypeViewModel> {
  private final Provider<ServiceRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MultiOrderTypeViewModel_Factory(Provider<ServiceRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public MultiOrderTypeViewModel get() {
    // The repository provider is queried on every get call, so sharing one repository across view
    // models depends on that binding's scope.
    MultiOrderTypeViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static MultiOrderTypeViewModel_Factory create(
      Provider<ServiceRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MultiOrderTypeViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  /**
   * Builds the object with only its repository; the configuration preferences stay unset unless
   * get or the members injector adds them.
   */
  public static MultiOrderTypeViewModel newInstance(ServiceRepository repository) {
    return new MultiOrderTypeViewModel(repository);
  }
}
