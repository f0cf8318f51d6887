/*
 * Supplies a PermissionManager. On each get() it pulls the Application from its provider and
 * passes it to the module singleton's provision method, then checks the result for null.
 */
package com.syritec.app_entry;

import android.app.Application;

import com.syritec.common.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureLauncherModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final Provider<Application> applicationProvider;

  public FeatureLauncherModule_ProvidePermissionManagerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionManager get() {
    // This class calls the module method on every get(). Whether callers share one
    // PermissionManager is decided by the scope wrapped around the factory, not here.
    return providePermissionManager(applicationProvider.get());
  }

  public static FeatureLauncherModule_ProvidePermissionManagerFactory create(
      Provider<Application> applicationProvider) {
    return new FeatureLauncherModule_ProvidePermissionManagerFactory(applicationProvider);
  }

  public static PermissionManager providePermissionManager(Application application) {
    return Preconditions.checkNotNullFromProvides(FeatureLauncherModule.INSTANCE.providePermissionManager(application));
  }
}
