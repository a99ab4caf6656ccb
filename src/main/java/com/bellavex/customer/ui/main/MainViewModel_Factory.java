/*
 * Builds MainViewModel objects on demand for Dagger. Each get() call fetches one value from every
 * provider, constructs a new MainViewModel through newInstance using seven of them, and then sets
 * the inherited configPrefs field from the eighth. Nothing is cached here, so any sharing of the
 * view model comes from the scope under which the component uses this factory.
 */
package com.bellavex.customer.ui.main;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.notify.SocketManager;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.customer.service.APIs;
import com.bellavex.customer.ui.splash.SplashViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<APIs> serviceProvider;

  private final Provider<BookOrderRepository> bookOrderRepositoryProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<SocketManager> socketManagerProvider;

  /**
   * This one becomes a constructor argument of the view model, while configPrefsProvider supplies
   * a second IConfigurationPrefs for the base-class field. Whether the two yield the same object
   * depends on how that binding is scoped.
   */
  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  private final Provider<SplashViewModel> splashViewModelProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<APIs> serviceProvider,
      Provider<BookOrderRepository> bookOrderRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<SocketManager> socketManagerProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<SplashViewModel> splashViewModelProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.bookOrderRepositoryProvider = bookOrderRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
    this.splashViewModelProvider = splashViewModelProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * Field injection happens after construction, so MainViewModel's constructor and anything it
   * calls see configPrefs not yet injected. Code that needs the prefs during construction has only
   * the configurationPrefs argument available.
   */
  @Override
  public MainViewModel get() {
    MainViewModel instance = newInstance(contextProvider.get(), serviceProvider.get(), bookOrderRepositoryProvider.get(), carRepositoryProvider.get(), socketManagerProvider.get(), configurationPrefsProvider.get(), splashViewModelProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  /**
   * The component uses this to obtain the factory; it only stores the providers.
   */
  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<APIs> serviceProvider, Provider<BookOrderRepository> bookOrderRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider, Provider<SocketManager> socketManagerProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<SplashViewModel> splashViewModelProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MainViewModel_Factory(contextProvider, serviceProvider, bookOrderRepositoryProvider, carRepositoryProvider, socketManagerProvider, configurationPrefsProvider, splashViewModelProvider, configPrefsProvider);
  }

  /**
   * Constructs the view model without field injection, so a caller that uses this directly gets an
   * instance whose configPrefs field was never injected.
   */
  public static MainViewModel newInstance(Context context, APIs service,
      BookOrderRepository bookOrderRepository, CarRepository carRepository,
      SocketManager socketManager, IConfigurationPrefs configurationPrefs,
      SplashViewModel splashViewModel) {
    return new MainViewModel(context, service, bookOrderRepository, carRepository, socketManager, configurationPrefs, splashViewModel);
  }
}
