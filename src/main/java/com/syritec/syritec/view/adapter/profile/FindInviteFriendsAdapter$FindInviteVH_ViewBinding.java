/*
 * Butter Knife binding for the invite row holder: the constructor finds three required views in
 * the inflated row and assigns them to the holder's fields, and unbind nulls them again. Unbind
 * works once per binding, because the stored target is cleared first and a second call finds it
 * null and throws.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class FindInviteFriendsAdapter$FindInviteVH_ViewBinding implements Unbinder {
  private FindInviteFriendsAdapter.FindInviteVH target;

  public FindInviteFriendsAdapter$FindInviteVH_ViewBinding(FindInviteFriendsAdapter.FindInviteVH target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row has no view with that id.
    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.ivInviteItemIcon, "field 'ivItemIcon'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvInviteItemTitle, "field 'tvItemTitle'", WorkSansTextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    FindInviteFriendsAdapter.FindInviteVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemIcon = null;
    target.tvItemTitle = null;
    target.tvHeader = null;
  }
}
