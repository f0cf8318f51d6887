/*
 * Attaches a UsersAdapter.UserVH to the views inside one inflated user row and releases them
 * again. The constructor looks up four views by id, failing if any is missing or has another type,
 * and stores them in the holder's fields. unbind nulls those fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class UsersAdapter$UserVH_ViewBinding implements Unbinder {
  private UsersAdapter.UserVH target;

  public UsersAdapter$UserVH_ViewBinding(UsersAdapter.UserVH target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", WorkSansTextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    // The holder field tvBtnFriendStatus is filled from the view whose id is tvFriendStatusBtn, so
    // the field name and the id name differ.
    target.tvBtnFriendStatus = Utils.findRequiredViewAsType(source, R.id.tvFriendStatusBtn, "field 'tvBtnFriendStatus'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    UsersAdapter.UserVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserInfo = null;
    target.ivUserAvatar = null;
    target.tvBtnFriendStatus = null;
  }
}
