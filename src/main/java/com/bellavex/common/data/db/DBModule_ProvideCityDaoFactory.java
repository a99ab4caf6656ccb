/*
 * Hands out a CityDao by asking the module's provideCityDao for one, built from the database the
 * provider supplies. get() fetches the database again on each call, and the static method can also
 * be called on its own.
 */
package com.bellavex.common.data.db;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideCityDaoFactory implements Factory<CityDao> {
  private final DBModule module;

  private final Provider<MyDb> dbProvider;

  public DBModule_ProvideCityDaoFactory(DBModule module, Provider<MyDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CityDao get() {
    return provideCityDao(module, dbProvider.get());
  }

  public static DBModule_ProvideCityDaoFactory create(DBModule module, Provider<MyDb> dbProvider) {
    return new DBModule_ProvideCityDaoFactory(module, dbProvider);
  }

  public static CityDao provideCityDao(DBModule instance, MyDb db) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCityDao(db));
  }
}
