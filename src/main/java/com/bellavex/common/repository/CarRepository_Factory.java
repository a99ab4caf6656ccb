/*
 * Creates CarRepository objects for Dagger from three providers: the CommonAPIs service, an
 * Android Context and a CityDao. create only stores the providers. Nothing is resolved until get
 * runs, which asks each provider for a value and hands all three to newInstance.
 */
package com.bellavex.common.repository;

import android.content.Context;

import com.bellavex.common.data.db.CityDao;
import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarRepository_Factory implements Factory<CarRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CityDao> cityDaoProvider;

  public CarRepository_Factory(Provider<CommonAPIs> serviceProvider,
      Provider<Context> contextProvider, Provider<CityDao> cityDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.cityDaoProvider = cityDaoProvider;
  }

  @Override
  public CarRepository get() {
    // Providers are queried in argument order (service, context, then city DAO), and a new
    // CarRepository is built on every call.
    return newInstance(serviceProvider.get(), contextProvider.get(), cityDaoProvider.get());
  }

  public static CarRepository_Factory create(Provider<CommonAPIs> serviceProvider,
      Provider<Context> contextProvider, Provider<CityDao> cityDaoProvider) {
    return new CarRepository_Factory(serviceProvider, contextProvider, cityDaoProvider);
  }

  public static CarRepository newInstance(CommonAPIs service, Context context, CityDao cityDao) {
    return new CarRepository(service, context, cityDao);
  }
}
