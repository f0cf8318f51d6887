/*
 * Creates a LastLocationProvider through its constructor, taking the Application from the held
 * provider at each get(). newInstance builds one directly from an Application already in hand.
 */
package com.syritec.common;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastLocationProvider_Factory implements Factory<LastLocationProvider> {
  private final Provider<Application> applicationProvider;

  public LastLocationProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LastLocationProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static LastLocationProvider_Factory create(Provider<Application> applicationProvider) {
    return new LastLocationProvider_Factory(applicationProvider);
  }

  public static LastLocationProvider newInstance(Application application) {
    // There is no null check, unlike the module-backed factories, because a constructor cannot
    // return null.
    return new LastLocationProvider(application);
  }
}
