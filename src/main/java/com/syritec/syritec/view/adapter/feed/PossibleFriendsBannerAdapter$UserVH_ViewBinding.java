/*
 * Attaches the four child views of a PossibleFriendsBannerAdapter.UserVH holder by looking up each
 * required ID in the source view and casting it to the field's type, and detaches them again in
 * unbind. The holder reference doubles as the bound/unbound flag, so a binding can be cleared
 * exactly once.
 */
package com.syritec.syritec.view.adapter.feed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class PossibleFriendsBannerAdapter$UserVH_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind and used as the marker that the bindings were
   * already cleared.
   */
  private PossibleFriendsBannerAdapter.UserVH target;

  public PossibleFriendsBannerAdapter$UserVH_ViewBinding(PossibleFriendsBannerAdapter.UserVH target,
      View source) {
    this.target = target;

    target.tvFirstname = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstname'", WorkSansTextView.class);
    target.tvLastname = Utils.findRequiredViewAsType(source, R.id.tvLastName, "field 'tvLastname'", WorkSansTextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvBtnFriendStatus = Utils.findRequiredViewAsType(source, R.id.tvFriendStatusBtn, "field 'tvBtnFriendStatus'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    PossibleFriendsBannerAdapter.UserVH target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view references, so the binding counts as released even
    // though the local copy is still used below.
    this.target = null;

    target.tvFirstname = null;
    target.tvLastname = null;
    target.ivUserAvatar = null;
    target.tvBtnFriendStatus = null;
  }
}
