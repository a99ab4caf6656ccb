/*
 * Supplies MyDb to the dependency graph. get() takes the Application from its provider on each
 * call and passes it to the module's provideDb. The static provideDb throws on a null result
 * rather than passing it on.
 */
package com.bellavex.common.data.db;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideDbFactory implements Factory<MyDb> {
  private final DBModule module;

  private final Provider<Application> appProvider;

  public DBModule_ProvideDbFactory(DBModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MyDb get() {
    return provideDb(module, appProvider.get());
  }

  public static DBModule_ProvideDbFactory create(DBModule module, Provider<Application> appProvider) {
    return new DBModule_ProvideDbFactory(module, appProvider);
  }

  public static MyDb provideDb(DBModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDb(app));
  }
}
