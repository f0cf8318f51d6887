package com.syritec.network.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the encrypted SharedPreferences built from the application context. The module is a
 * single INSTANCE object, so no module instance is passed in.
 */
public final class TokenStorageModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public TokenStorageModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static TokenStorageModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new TokenStorageModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  /**
   * Throws if the module method returns null, so no null preferences are injected.
   */
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(TokenStorageModule.INSTANCE.provideSharedPreferences(context));
  }
}
