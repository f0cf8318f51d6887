/*
 * Finds the four views shared by every follower-list row inside the row's root view and stores
 * them in the holder's fields, then sets those fields back to null on unbind. Each lookup is
 * optional, so a field stays null when the inflated layout has no view with that id.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class MeFollowersAdapter$BaseFollowRequestVH_ViewBinding implements Unbinder {
  private MeFollowersAdapter.BaseFollowRequestVH target;

  public MeFollowersAdapter$BaseFollowRequestVH_ViewBinding(
      MeFollowersAdapter.BaseFollowRequestVH target, View source) {
    this.target = target;


    target.tvUserName=Utils.findOptionalViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);


    target.tvUserInfo=Utils.findOptionalViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", WorkSansTextView.class);


    target.tvHeader=Utils.findOptionalViewAsType(source, R.id.tvHeader, "field 'tvHeader'", WorkSansTextView.class);


    target.ivUserAvatar =Utils.findOptionalViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);

  }

  @Override
  public void unbind() {
    MeFollowersAdapter.BaseFollowRequestVH target = this.target;
    // Unbinding works only once: the target reference is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvUserName = null;
    target.tvUserInfo = null;
    target.tvHeader = null;
    target.ivUserAvatar = null;
  }
}
