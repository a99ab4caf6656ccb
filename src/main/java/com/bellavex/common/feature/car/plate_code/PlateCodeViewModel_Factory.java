/*
 * Supplies PlateCodeViewModel objects. get() asks the context, car, photo and book-order
 * repository providers for values and passes them to the constructor in that order. It then sets
 * the configuration prefs through the base view model's member injector before returning. create
 * only wraps the five providers, and nothing is fetched until get() runs. newInstance is the
 * construction-only half of that sequence.
 */
package com.bellavex.common.feature.car.plate_code;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.PhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlateCodeViewModel_Factory implements Factory<PlateCodeViewModel> {
  /**
   * Every provider here is read once per get(), so sharing across view models comes only from
   * scoped bindings.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CarRepository> repositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<BookOrderRepository> orderRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public PlateCodeViewModel_Factory(Provider<Context> contextProvider,
      Provider<CarRepository> repositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<BookOrderRepository> orderRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public PlateCodeViewModel get() {
    // The arguments must follow newInstance's order: context, car repository, photo repository,
    // then order repository.
    PlateCodeViewModel instance = newInstance(contextProvider.get(), repositoryProvider.get(), photoRepositoryProvider.get(), orderRepositoryProvider.get());
    // The prefs go in last because they fill an inherited field, which can only be set once the
    // instance exists.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static PlateCodeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CarRepository> repositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<BookOrderRepository> orderRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new PlateCodeViewModel_Factory(contextProvider, repositoryProvider, photoRepositoryProvider, orderRepositoryProvider, configPrefsProvider);
  }

  /**
   * A view model made only through this method has not had its prefs injected.
   */
  public static PlateCodeViewModel newInstance(Context context, CarRepository repository,
      PhotoRepository photoRepository, BookOrderRepository orderRepository) {
    return new PlateCodeViewModel(context, repository, photoRepository, orderRepository);
  }
}
