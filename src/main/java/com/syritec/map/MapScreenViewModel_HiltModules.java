/*
 * Registers MapScreenViewModel for view-model lookup. BindsModule puts it into a String-keyed
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to a key
 * set.
 */
package com.syritec.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapScreenViewModel_HiltModules {
  private MapScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syritec.map.MapScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MapScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey on binds, because the key set and the map entries are
      // matched by this string.
      return "com.syritec.map.MapScreenViewModel";
    }
  }
}
