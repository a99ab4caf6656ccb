/*
 * Sets the one injected field of an UpdateInfoViewModel, the configPrefs that TemplateViewModel
 * declares, on an object that already exists, through the shared TemplateViewModel injector.
 */
package com.bellavex.common.feature.user_info;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateInfoViewModel_MembersInjector implements MembersInjector<UpdateInfoViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public UpdateInfoViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<UpdateInfoViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new UpdateInfoViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(UpdateInfoViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
