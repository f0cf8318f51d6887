/*
 * Supplies the view model's key string by delegating to KeyModule.provide, with a non-null check.
 * The factory has no state, so create returns a single instance that its holder class creates
 * lazily.
 */
package com.syritec.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MapScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
