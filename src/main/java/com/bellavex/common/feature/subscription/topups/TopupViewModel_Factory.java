/*
 * Builds TopupViewModel objects. get() calls the no-argument constructor through newInstance() and
 * then sets configPrefs via TemplateViewModel_MembersInjector, using a value from the factory's
 * only provider.
 */
package com.bellavex.common.feature.subscription.topups;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopupViewModel_Factory implements Factory<TopupViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TopupViewModel_Factory(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public TopupViewModel get() {
    // newInstance() alone leaves configPrefs unset; only get() returns a fully prepared object.
    TopupViewModel instance = newInstance();
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static TopupViewModel_Factory create(Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TopupViewModel_Factory(configPrefsProvider);
  }

  public static TopupViewModel newInstance() {
    return new TopupViewModel();
  }
}
