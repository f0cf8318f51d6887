/*
 * Builds a MapScreenViewModel from six dependencies: a SavedStateHandle, the map and profile
 * repositories, a feature launcher, a last-location provider and a permission manager. Each is
 * held as a Provider. get() resolves all six at call time and passes them positionally to the
 * constructor through newInstance. create and newInstance are static, so callers can build the
 * factory or the view model without an existing factory.
 */
package com.syritec.map;

import androidx.lifecycle.SavedStateHandle;

import com.syritec.common.LastLocationProvider;
import com.syritec.common.PermissionManager;
import com.syritec.common.navigation.FeatureLauncher;
import com.syritec.profile.ProfileRepository;
import com.syritec.repository.MapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapScreenViewModel_Factory implements Factory<MapScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FeatureLauncher> featureLauncherProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it also holds a Provider and
   * not a LastLocationProvider instance.
   */
  private final Provider<LastLocationProvider> lastLocationProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public MapScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeatureLauncher> featureLauncherProvider,
      Provider<LastLocationProvider> lastLocationProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.featureLauncherProvider = featureLauncherProvider;
    this.lastLocationProvider = lastLocationProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public MapScreenViewModel get() {
    // All six providers are invoked in argument order before the constructor runs. If any of them,
    // or the constructor, throws, the exception leaves get() and no view model is created.
    return newInstance(savedStateHandleProvider.get(), mapRepositoryProvider.get(), profileRepositoryProvider.get(), featureLauncherProvider.get(), lastLocationProvider.get(), permissionManagerProvider.get());
  }

  public static MapScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeatureLauncher> featureLauncherProvider,
      Provider<LastLocationProvider> lastLocationProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new MapScreenViewModel_Factory(savedStateHandleProvider, mapRepositoryProvider, profileRepositoryProvider, featureLauncherProvider, lastLocationProvider, permissionManagerProvider);
  }

  public static MapScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      MapRepository mapRepository, ProfileRepository profileRepository,
      FeatureLauncher featureLauncher, LastLocationProvider lastLocationProvider,
      PermissionManager permissionManager) {
    // Argument order must match the MapScreenViewModel constructor. The six parameter types are
    // all distinct, so a mismatch fails to compile instead of silently swapping values.
    return new MapScreenViewModel(savedStateHandle, mapRepository, profileRepository, featureLauncher, lastLocationProvider, permissionManager);
  }
}
