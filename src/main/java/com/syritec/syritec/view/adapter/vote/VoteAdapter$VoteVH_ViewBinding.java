/*
 * Finds the user name, date, avatar and post photo views of a vote row in its layout and assigns
 * them to the holder, then nulls them on unbind. A second unbind throws because the target is
 * already cleared.
 */
package com.syritec.syritec.view.adapter.vote;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class VoteAdapter$VoteVH_ViewBinding implements Unbinder {
  private VoteAdapter.VoteVH target;

  public VoteAdapter$VoteVH_ViewBinding(VoteAdapter.VoteVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", WorkSansTextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivAvatar'", ImageView.class);
    target.ivPostPhoto = Utils.findRequiredViewAsType(source, R.id.ivPostPhoto, "field 'ivPostPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoteAdapter.VoteVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvDate = null;
    target.ivAvatar = null;
    target.ivPostPhoto = null;
  }
}
