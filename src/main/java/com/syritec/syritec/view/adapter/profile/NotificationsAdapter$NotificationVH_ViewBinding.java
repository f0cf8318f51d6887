/*
 * Connects the five views shared by the notification rows to a NotificationVH and releases them on
 * unbind. Every lookup is optional, so a layout that lacks some of these ids binds without error
 * and leaves those fields null. The subclass bindings call this constructor before their own
 * lookups and this unbind after clearing their own fields.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class NotificationsAdapter$NotificationVH_ViewBinding implements Unbinder {
  private NotificationsAdapter.NotificationVH target;

  public NotificationsAdapter$NotificationVH_ViewBinding(NotificationsAdapter.NotificationVH target, View source) {
    this.target = target;

    target.tvHeader = Utils.findOptionalViewAsType(source, R.id.tvHeader, "field 'tvHeader'", WorkSansTextView.class);
    target.rlCenterView = Utils.findOptionalViewAsType(source, R.id.rlCenterView, "field 'rlCenterView'", RelativeLayout.class);
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", WorkSansTextView.class);
    // The view id ivUserAvatar fills the field ivAvatar, so renaming either side means keeping the
    // other in step.
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.ivUserAvatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.NotificationVH target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.rlCenterView = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.ivAvatar = null;
  }
}
