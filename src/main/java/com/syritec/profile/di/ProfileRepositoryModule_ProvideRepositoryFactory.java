/*
 * Supplies ProfileRepository by passing a ProfileApiService from apiProvider to
 * ProfileRepositoryModule. The module is reached through its static INSTANCE, so unlike the
 * profile API factory no module object is held. Each get call builds a new repository with no
 * caching.
 */
package com.syritec.profile.di;

import com.syritec.profile.ProfileApiService;
import com.syritec.profile.ProfileRepository;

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
public final class ProfileRepositoryModule_ProvideRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<ProfileApiService> apiProvider;

  public ProfileRepositoryModule_ProvideRepositoryFactory(
      Provider<ProfileApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileRepository get() {
    return provideRepository(apiProvider.get());
  }

  public static ProfileRepositoryModule_ProvideRepositoryFactory create(
      Provider<ProfileApiService> apiProvider) {
    return new ProfileRepositoryModule_ProvideRepositoryFactory(apiProvider);
  }

  public static ProfileRepository provideRepository(ProfileApiService api) {
    // A null repository from the module raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ProfileRepositoryModule.INSTANCE.provideRepository(api));
  }
}
