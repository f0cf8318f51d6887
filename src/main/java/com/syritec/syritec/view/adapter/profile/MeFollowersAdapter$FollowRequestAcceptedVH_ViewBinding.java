/*
 * Binds the accepted-follower row: the base constructor fills the shared views, then the
 * friend-status button is looked up and stored.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class MeFollowersAdapter$FollowRequestAcceptedVH_ViewBinding
        extends MeFollowersAdapter$BaseFollowRequestVH_ViewBinding {
  private MeFollowersAdapter.FollowRequestAcceptedVH target;

  public MeFollowersAdapter$FollowRequestAcceptedVH_ViewBinding(
          MeFollowersAdapter.FollowRequestAcceptedVH target, View source) {
    super(target, source);
    this.target = target;


    // Unlike the base lookups, this one is required and throws if the inflated layout lacks the
    // id.
    target.tvBtnFriendStatus=Utils.findRequiredViewAsType(source, R.id.tvFriendStatusBtn, "field 'tvBtnFriendStatus'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    MeFollowersAdapter.FollowRequestAcceptedVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvBtnFriendStatus = null;

    // The base binding keeps its own target reference, so the shared fields are cleared there,
    // after this class's own field.
    super.unbind();
  }
}
