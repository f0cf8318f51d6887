/*
 * Copies views from an inflated settings row into the fields of ProfileMenuAdapter.SettingVH, and
 * sets those fields back to null on unbind. The constructor throws if the icon or title id is
 * missing from the row. The notification count view is optional, and unbind may be called once
 * only.
 */
package com.syritec.syritec.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class ProfileMenuAdapter$SettingVH_ViewBinding implements Unbinder {
  private ProfileMenuAdapter.SettingVH target;

  @UiThread
  public ProfileMenuAdapter$SettingVH_ViewBinding(ProfileMenuAdapter.SettingVH target,
      View source) {
    this.target = target;

    target.ivSettingsIcon = Utils.findRequiredViewAsType(source, R.id.ivSettingsIcon, "field 'ivSettingsIcon'", ImageView.class);
    target.tvSettingsItemTitle = Utils.findRequiredViewAsType(source, R.id.tvSettingItemTitle, "field 'tvSettingsItemTitle'", WorkSansTextView.class);
    // Stays null when the row layout has no tvNotificationsCount view, which is why the field is
    // marked @Nullable.
    target.tvNotificationCount = Utils.findOptionalViewAsType(source, R.id.tvNotificationsCount, "field 'tvNotificationCount'", WorkSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileMenuAdapter.SettingVH target = this.target;
    // this.target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettingsIcon = null;
    target.tvSettingsItemTitle = null;
    target.tvNotificationCount = null;
  }
}
