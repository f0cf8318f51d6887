/*
 * Field injection for a FeatureActivity that already exists. injectMembers asks each of the three
 * providers for a value in a fixed order (feature launcher, legacy launcher, permission manager)
 * and writes each one through its static setter. The static setters can also be called one at a
 * time with values already in hand.
 */
package com.syritec.app_entry;

import com.syritec.common.PermissionManager;
import com.syritec.common.navigation.FeatureLauncher;
import com.syritec.common.navigation.LegacyFeatureLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureActivity_MembersInjector implements MembersInjector<FeatureActivity> {
  private final Provider<FeatureLauncher> featureLauncherProvider;

  private final Provider<LegacyFeatureLauncher> legacyFeatureLauncherProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public FeatureActivity_MembersInjector(Provider<FeatureLauncher> featureLauncherProvider,
      Provider<LegacyFeatureLauncher> legacyFeatureLauncherProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.featureLauncherProvider = featureLauncherProvider;
    this.legacyFeatureLauncherProvider = legacyFeatureLauncherProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<FeatureActivity> create(
      Provider<FeatureLauncher> featureLauncherProvider,
      Provider<LegacyFeatureLauncher> legacyFeatureLauncherProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new FeatureActivity_MembersInjector(featureLauncherProvider, legacyFeatureLauncherProvider, permissionManagerProvider);
  }

  @Override
  public void injectMembers(FeatureActivity instance) {
    // A provider is asked on every injectMembers call, so whether two activities share an object
    // depends on the scope of the binding behind each provider.
    injectFeatureLauncher(instance, featureLauncherProvider.get());
    injectLegacyFeatureLauncher(instance, legacyFeatureLauncherProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectFeatureLauncher(FeatureActivity instance,
      FeatureLauncher featureLauncher) {
    // The field is assigned directly, so it must be non-private and reachable from this package.
    // The value is not checked for null.
    instance.featureLauncher = featureLauncher;
  }

  public static void injectLegacyFeatureLauncher(FeatureActivity instance,
      LegacyFeatureLauncher legacyFeatureLauncher) {
    instance.legacyFeatureLauncher = legacyFeatureLauncher;
  }

  public static void injectPermissionManager(FeatureActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
