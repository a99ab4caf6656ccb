/*
 * Sets injectable fields on an AllPromotionsViewModel built elsewhere; its single step hands a
 * freshly provided configuration preferences object to the base view-model injector.
 */
package com.bellavex.customer.ui.promotions;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllPromotionsViewModel_MembersInjector implements MembersInjector<AllPromotionsViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public AllPromotionsViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<AllPromotionsViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new AllPromotionsViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(AllPromotionsViewModel instance) {
    // The provider is queried on every call, so each injected instance receives whatever object
    // the provider yields at that moment.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
