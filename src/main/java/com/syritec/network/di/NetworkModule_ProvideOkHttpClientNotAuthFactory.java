/*
 * Supplies an OkHttpClient from an OkHttpClient.Builder alone. The builder is resolved on each
 * get() and passed to the module's provideOkHttpClientNotAuth, with a non-null check on the
 * result.
 */
package com.syritec.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientNotAuthFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> builderProvider;

  public NetworkModule_ProvideOkHttpClientNotAuthFactory(
      Provider<OkHttpClient.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Unlike the authenticated client factory, this one involves no TokenStorage; the builder is
    // its only input.
    return provideOkHttpClientNotAuth(builderProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientNotAuthFactory create(
      Provider<OkHttpClient.Builder> builderProvider) {
    return new NetworkModule_ProvideOkHttpClientNotAuthFactory(builderProvider);
  }

  public static OkHttpClient provideOkHttpClientNotAuth(OkHttpClient.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientNotAuth(builder));
  }
}
