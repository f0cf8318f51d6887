/*
 * Supplies a Retrofit from a base URL, an OkHttpClient and a Retrofit.Builder. All three are
 * resolved on each get() and passed to the module's matching provision method, whose result is
 * checked for null. Its inputs match the unauthenticated Retrofit factory's in type and order. The
 * two differ only in the module method they call and in which bindings fill their providers.
 */
package com.syritec.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitSyritecFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  /**
   * This field is typed only as OkHttpClient, so whether the authenticated client arrives here
   * depends on how the providers are wired when create is called.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvideRetrofitSyritecFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // The URL, client and builder are resolved in that order on every call, so a scoped builder
    // may already carry settings from an earlier caller.
    return provideRetrofitSyritec(baseUrlProvider.get(), okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvideRetrofitSyritecFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvideRetrofitSyritecFactory(baseUrlProvider, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideRetrofitSyritec(String baseUrl, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitSyritec(baseUrl, okHttpClient, retrofitBuilder));
  }
}
