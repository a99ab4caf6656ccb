/*
 * Performs only the field-injection half for an AddressViewModel that already exists:
 * injectMembers resolves the stored provider and sets the configPrefs field declared on
 * TemplateViewModel. AddressViewModel_Factory.get already does this step, so applying it to an
 * instance from that factory sets the field a second time.
 */
package com.bellavex.common.feature.address;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressViewModel_MembersInjector implements MembersInjector<AddressViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public AddressViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<AddressViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new AddressViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(AddressViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
