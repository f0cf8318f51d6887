/*
 * Supplies a Retrofit.Builder configured from a Converter.Factory and a CallAdapter.Factory. Both
 * are resolved on each get() and passed to the module's provideRetrofitBuilder, and a null result
 * raises NullPointerException. The two Retrofit factories in this package take a builder of this
 * type as input.
 */
package com.syritec.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Each get() calls the module method again, so whether two callers share a builder depends on
    // the binding's scope and on what that method returns. The converter provider is resolved
    // before the call adapter provider.
    return provideRetrofitBuilder(converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitBuilder(converterFactory, callAdapterFactory));
  }
}
