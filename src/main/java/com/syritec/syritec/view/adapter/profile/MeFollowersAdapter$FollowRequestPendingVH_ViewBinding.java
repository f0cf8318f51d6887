/*
 * Binds the pending-request row by adding its remove and accept icons to the shared views the base
 * constructor fills, and clears them on unbind before handing over to the base.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;

public class MeFollowersAdapter$FollowRequestPendingVH_ViewBinding
        extends MeFollowersAdapter$BaseFollowRequestVH_ViewBinding {
  private MeFollowersAdapter.FollowRequestPendingVH target;

  public MeFollowersAdapter$FollowRequestPendingVH_ViewBinding(
          MeFollowersAdapter.FollowRequestPendingVH target, View source) {
    super(target, source);
    this.target = target;


    // Both icons are required lookups that throw if missing; the holder's constructor sets click
    // listeners on them right after binding, so they must exist.
    target.ivRemoveRequest=Utils.findRequiredViewAsType(source, R.id.ivRemoveRequest, "field 'ivRemoveRequest'", ImageView.class);


    target.ivAcceptRequest =Utils.findRequiredViewAsType(source, R.id.ivAcceptRequest, "field 'ivAcceptRequest'", ImageView.class);

  }

  @Override
  public void unbind() {
    MeFollowersAdapter.FollowRequestPendingVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.ivRemoveRequest = null;
    target.ivAcceptRequest = null;

    super.unbind();
  }
}
