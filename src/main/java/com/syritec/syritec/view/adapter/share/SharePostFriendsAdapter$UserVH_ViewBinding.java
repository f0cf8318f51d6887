/*
 * Finds the share-friend row's name, info, avatar and checkbox views by id and stores them in the
 * UserVH fields; unbind clears them again and refuses to run twice.
 */
package com.syritec.syritec.view.adapter.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class SharePostFriendsAdapter$UserVH_ViewBinding implements Unbinder {
  private SharePostFriendsAdapter.UserVH target;

  @UiThread
  public SharePostFriendsAdapter$UserVH_ViewBinding(SharePostFriendsAdapter.UserVH target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", WorkSansTextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    // Layout id cbCheckFriend fills the field cbCheck; a missing id or a view of another type
    // fails here at bind time.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheckFriend, "field 'cbCheck'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    SharePostFriendsAdapter.UserVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind throws at the check above.
    this.target = null;

    target.tvUserName = null;
    target.tvUserInfo = null;
    target.ivUserAvatar = null;
    target.cbCheck = null;
  }
}
