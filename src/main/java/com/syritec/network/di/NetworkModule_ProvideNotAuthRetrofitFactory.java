/*
 * Supplies a Retrofit built from three inputs resolved on each get(): a base URL string, an
 * OkHttpClient and a Retrofit.Builder. These are passed to the module's provideNotAuthRetrofit,
 * and the result is checked for null.
 */
package com.syritec.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit for requests without auth. Retrofit.Builder is mutable: if its binding is
 * scoped, this factory and the Syritec Retrofit factory receive the same builder object.
 */
public final class NetworkModule_ProvideNotAuthRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  /**
   * The OkHttpClient type alone does not separate the authenticated and unauthenticated clients
   * that the other factories supply. Which client arrives here depends on how the caller of create
   * wires the providers.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvideNotAuthRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved left to right, so the builder is obtained last, after the URL and the
    // client.
    return provideNotAuthRetrofit(baseUrlProvider.get(), okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvideNotAuthRetrofitFactory create(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvideNotAuthRetrofitFactory(baseUrlProvider, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideNotAuthRetrofit(String baseUrl, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNotAuthRetrofit(baseUrl, okHttpClient, retrofitBuilder));
  }
}
