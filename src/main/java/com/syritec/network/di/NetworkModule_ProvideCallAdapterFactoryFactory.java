/*
 * Supplies the Retrofit CallAdapter.Factory from the network module singleton. It takes no inputs,
 * so create returns one shared, stateless instance held lazily.
 */
package com.syritec.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  @Override
  public CallAdapter.Factory get() {
    return provideCallAdapterFactory();
  }

  public static NetworkModule_ProvideCallAdapterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallAdapter.Factory provideCallAdapterFactory() {
    // A null from the module becomes a NullPointerException here, so it never reaches the Retrofit
    // builder.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCallAdapterFactory());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCallAdapterFactoryFactory INSTANCE = new NetworkModule_ProvideCallAdapterFactoryFactory();
  }
}
