/*
 * Extends the base notification binding with the follow row's two status controls. The superclass
 * constructor runs first and fills the shared optional views; then the required text button and
 * its frame are looked up. unbind works in reverse, clearing the follow fields before handing off
 * to the superclass unbind.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class NotificationsAdapter$NotificationFollowVH_ViewBinding extends NotificationsAdapter$NotificationVH_ViewBinding {
  /**
   * Kept apart from the superclass's private target, with the narrower type, so this level can
   * clear its own fields and run its own double-unbind check.
   */
  private NotificationsAdapter.NotificationFollowVH target;

  public NotificationsAdapter$NotificationFollowVH_ViewBinding(NotificationsAdapter.NotificationFollowVH target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvBtnFriendStatus = Utils.findRequiredViewAsType(source, R.id.tvFriendStatusBtn, "field 'tvBtnFriendStatus'", WorkSansTextView.class);
    target.flFriendStatusBtn = Utils.findRequiredViewAsType(source, R.id.flFriendStatusBtn, "field 'flFriendStatusBtn'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.NotificationFollowVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnFriendStatus = null;
    target.flFriendStatusBtn = null;

    super.unbind();
  }
}
