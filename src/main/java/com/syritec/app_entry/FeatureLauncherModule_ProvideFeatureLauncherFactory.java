/*
 * Supplies a FeatureLauncher from the module singleton, which needs no inputs. The factory
 * therefore holds no state, and one instance serves every request.
 */
package com.syritec.app_entry;

import com.syritec.common.navigation.FeatureLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureLauncherModule_ProvideFeatureLauncherFactory implements Factory<FeatureLauncher> {
  @Override
  public FeatureLauncher get() {
    return provideFeatureLauncher();
  }

  public static FeatureLauncherModule_ProvideFeatureLauncherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureLauncher provideFeatureLauncher() {
    return Preconditions.checkNotNullFromProvides(FeatureLauncherModule.INSTANCE.provideFeatureLauncher());
  }

  /**
   * Lazy holder: the JVM creates INSTANCE when this class is first used, on the first create()
   * call, and class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final FeatureLauncherModule_ProvideFeatureLauncherFactory INSTANCE = new FeatureLauncherModule_ProvideFeatureLauncherFactory();
  }
}
