/*
 * Supplies a MapApiService for injection: each get() pulls a Retrofit from the held provider and
 * passes it, with the held module instance, to the module's provision method.
 */
package com.syritec.api.map.di;

import com.syritec.api.map.MapApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MapApiModule_ProvideMapApiServiceFactory implements Factory<MapApiService> {
  private final MapApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MapApiModule_ProvideMapApiServiceFactory(MapApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapApiService get() {
    return provideMapApiService(module, retrofitProvider.get());
  }

  public static MapApiModule_ProvideMapApiServiceFactory create(MapApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MapApiModule_ProvideMapApiServiceFactory(module, retrofitProvider);
  }

  public static MapApiService provideMapApiService(MapApiModule instance, Retrofit retrofit) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
    // null, so no caller receives a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideMapApiService(retrofit));
  }
}
