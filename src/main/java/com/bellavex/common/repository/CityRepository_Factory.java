/*
 * Produces CityRepository objects for Dagger using providers for CommonAPIs, Context and CityDao,
 * the same dependencies the car factory takes. The constructor keeps the providers, and get
 * resolves them in order on every call. The static newInstance does the actual construction, so it
 * can also be called with plain values.
 */
package com.bellavex.common.repository;

import android.content.Context;

import com.bellavex.common.data.db.CityDao;
import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityRepository_Factory implements Factory<CityRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CityDao> cityDaoProvider;

  public CityRepository_Factory(Provider<CommonAPIs> serviceProvider,
      Provider<Context> contextProvider, Provider<CityDao> cityDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.cityDaoProvider = cityDaoProvider;
  }

  @Override
  public CityRepository get() {
    // If any provider throws, the exception propagates and no repository is created.
    return newInstance(serviceProvider.get(), contextProvider.get(), cityDaoProvider.get());
  }

  public static CityRepository_Factory create(Provider<CommonAPIs> serviceProvider,
      Provider<Context> contextProvider, Provider<CityDao> cityDaoProvider) {
    return new CityRepository_Factory(serviceProvider, contextProvider, cityDaoProvider);
  }

  public static CityRepository newInstance(CommonAPIs service, Context context, CityDao cityDao) {
    return new CityRepository(service, context, cityDao);
  }
}
