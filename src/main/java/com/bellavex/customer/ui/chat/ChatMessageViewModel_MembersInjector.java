/*
 * Sets the configuration preferences on an existing ChatMessageViewModel and leaves the actual
 * assignment to TemplateViewModel_MembersInjector.
 */
package com.bellavex.customer.ui.chat;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessageViewModel_MembersInjector implements MembersInjector<ChatMessageViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ChatMessageViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<ChatMessageViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ChatMessageViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(ChatMessageViewModel instance) {
    // Reads a fresh value from the provider on each call, so injecting the same instance twice can
    // assign a different preferences object if the provider does not reuse one.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
