/*
 * Dagger factory for LegacyFeatureLauncherImpl, which takes no dependencies: create returns one
 * shared factory and each get builds a new instance.
 */
package com.syritec.syritec.dibridge;

import dagger.internal.Factory;

public final class LegacyFeatureLauncherImpl_Factory implements Factory<LegacyFeatureLauncherImpl> {
  @Override
  public LegacyFeatureLauncherImpl get() {
    return newInstance();
  }

  public static LegacyFeatureLauncherImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegacyFeatureLauncherImpl newInstance() {
    return new LegacyFeatureLauncherImpl();
  }

  /**
   * Initialised by the JVM on the first create call, lazily and only once.
   */
  private static final class InstanceHolder {
    private static final LegacyFeatureLauncherImpl_Factory INSTANCE = new LegacyFeatureLauncherImpl_Factory();
  }
}
