/*
 * Connects the four view fields of a search user row holder to their views in an inflated layout,
 * and fails if any id is missing or the view has the wrong type; unbind later nulls those fields
 * again.
 */
package com.syritec.syritec.view.adapter.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class SearchUsersAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private SearchUsersAdapter.UserViewHolder target;

  public SearchUsersAdapter$UserViewHolder_ViewBinding(SearchUsersAdapter.UserViewHolder target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", WorkSansTextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvBtnFriendStatus = Utils.findRequiredViewAsType(source, R.id.tvFriendStatusBtn, "field 'tvBtnFriendStatus'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    SearchUsersAdapter.UserViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws here instead of silently
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserInfo = null;
    target.ivUserAvatar = null;
    target.tvBtnFriendStatus = null;
  }
}
