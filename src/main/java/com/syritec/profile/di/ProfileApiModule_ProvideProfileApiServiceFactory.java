/*
 * Supplies ProfileApiService by passing the Retrofit from retrofitProvider to
 * ProfileApiModule.provideProfileApiService. Nothing is cached here: each get call asks the
 * provider for a Retrofit again and calls the module again. The static methods let callers build
 * the factory, or produce a service directly, without holding an instance.
 */
package com.syritec.profile.di;

import com.syritec.profile.ProfileApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileApiModule_ProvideProfileApiServiceFactory implements Factory<ProfileApiService> {
  private final ProfileApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileApiModule_ProvideProfileApiServiceFactory(ProfileApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiService get() {
    // Retrofit is fetched lazily, on each get, rather than at construction.
    return provideProfileApiService(module, retrofitProvider.get());
  }

  public static ProfileApiModule_ProvideProfileApiServiceFactory create(ProfileApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileApiModule_ProvideProfileApiServiceFactory(module, retrofitProvider);
  }

  public static ProfileApiService provideProfileApiService(ProfileApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null service is never handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApiService(retrofit));
  }
}
