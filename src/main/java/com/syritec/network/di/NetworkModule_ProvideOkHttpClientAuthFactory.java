/*
 * Supplies an OkHttpClient from a TokenStorage and an OkHttpClient.Builder. Both are resolved on
 * each get() and passed to the module's provideOkHttpClientAuth, whose result is checked for null.
 */
package com.syritec.network.di;

import com.syritec.network.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientAuthFactory implements Factory<OkHttpClient> {
  private final Provider<TokenStorage> storageProvider;

  /**
   * The unauthenticated client factory takes a provider of the same builder type. If one scoped
   * binding feeds both, the two clients start from a single mutable builder object.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  public NetworkModule_ProvideOkHttpClientAuthFactory(Provider<TokenStorage> storageProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.storageProvider = storageProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientAuth(storageProvider.get(), builderProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientAuthFactory create(
      Provider<TokenStorage> storageProvider, Provider<OkHttpClient.Builder> builderProvider) {
    return new NetworkModule_ProvideOkHttpClientAuthFactory(storageProvider, builderProvider);
  }

  public static OkHttpClient provideOkHttpClientAuth(TokenStorage storage,
      OkHttpClient.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientAuth(storage, builder));
  }
}
