/*
 * Adapts the Gson-returning method on NetworkModule to Dagger's Factory interface, so each get()
 * call asks the module for a Gson and refuses to hand back null.
 */
package com.bellavex.common.data.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGson$common_stagingReleaseFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGson$common_stagingReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$common_stagingRelease(module);
  }

  public static NetworkModule_ProvideGson$common_stagingReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGson$common_stagingReleaseFactory(module);
  }

  public static Gson provideGson$common_stagingRelease(NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$common_stagingRelease());
  }
}
