/*
 * Builds ChatMessageViewModel for Dagger in two steps. The constructor receives a
 * ServiceRepository, and the configuration preferences are then set on the new instance through
 * TemplateViewModel_MembersInjector.
 */
package com.bellavex.customer.ui.chat;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessageViewModel_Factory implements Factory<ChatMessageViewModel> {
  private final Provider<ServiceRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ChatMessageViewModel_Factory(Provider<ServiceRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ChatMessageViewModel get() {
    ChatMessageViewModel instance = newInstance(repositoryProvider.get());
    // Runs after construction, so configPrefs is not yet set while the constructor runs, and code
    // there must not rely on it.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static ChatMessageViewModel_Factory create(Provider<ServiceRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ChatMessageViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  /**
   * Only constructs the view model. A caller using this directly gets no configPrefs unless it
   * injects them itself.
   */
  public static ChatMessageViewModel newInstance(ServiceRepository repository) {
    return new ChatMessageViewModel(repository);
  }
}
