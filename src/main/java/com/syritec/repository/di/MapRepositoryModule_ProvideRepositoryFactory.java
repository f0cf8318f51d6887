/*
 * Supplies MapRepository by passing a MapApiService from apiProvider to MapRepositoryModule. The
 * module is reached through its static INSTANCE, so only the provider is held. Each get call
 * builds a new repository with no caching.
 */
package com.syritec.repository.di;

import com.syritec.api.map.MapApiService;
import com.syritec.repository.MapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapRepositoryModule_ProvideRepositoryFactory implements Factory<MapRepository> {
  private final Provider<MapApiService> apiProvider;

  public MapRepositoryModule_ProvideRepositoryFactory(Provider<MapApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MapRepository get() {
    return provideRepository(apiProvider.get());
  }

  public static MapRepositoryModule_ProvideRepositoryFactory create(
      Provider<MapApiService> apiProvider) {
    return new MapRepositoryModule_ProvideRepositoryFactory(apiProvider);
  }

  public static MapRepository provideRepository(MapApiService api) {
    // A null repository from the module raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(MapRepositoryModule.INSTANCE.provideRepository(api));
  }
}
