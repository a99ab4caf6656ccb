/*
 * Builds BookOrderDetailsViewModel instances in two steps. First the constructor receives the
 * preferences, the book-order repository, the base config and analytics. Then configuration
 * preferences are injected as a member through the shared TemplateViewModel injector. The factory
 * holds only providers, so each get() resolves every dependency again and returns a new view
 * model.
 */
package com.bellavex.common.feature.order.book.details;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.bellavex.common.repository.BookOrderRepository;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookOrderDetailsViewModel_Factory implements Factory<BookOrderDetailsViewModel> {
  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BookOrderRepository> repositoryProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * This separate provider feeds the inherited member. It has the same type as prefsProvider, but
   * whether the two yield one object depends on the bindings.
   */
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public BookOrderDetailsViewModel_Factory(Provider<IConfigurationPrefs> prefsProvider,
      Provider<BookOrderRepository> repositoryProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public BookOrderDetailsViewModel get() {
    BookOrderDetailsViewModel instance = newInstance(prefsProvider.get(), repositoryProvider.get(), baseConfigProvider.get(), analyticsProvider.get());
    // Member injection can only follow construction, because the instance exists only after
    // newInstance returns. Code in the constructor therefore runs before these configuration
    // preferences are assigned.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static BookOrderDetailsViewModel_Factory create(
      Provider<IConfigurationPrefs> prefsProvider,
      Provider<BookOrderRepository> repositoryProvider,
      Provider<BaseConfig> baseConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new BookOrderDetailsViewModel_Factory(prefsProvider, repositoryProvider, baseConfigProvider, analyticsProvider, configPrefsProvider);
  }

  /**
   * Takes plain values instead of providers and does not perform the member injection that get()
   * adds afterwards.
   */
  public static BookOrderDetailsViewModel newInstance(IConfigurationPrefs prefs,
      BookOrderRepository repository, BaseConfig baseConfig, Analytics analytics) {
    return new BookOrderDetailsViewModel(prefs, repository, baseConfig, analytics);
  }
}
