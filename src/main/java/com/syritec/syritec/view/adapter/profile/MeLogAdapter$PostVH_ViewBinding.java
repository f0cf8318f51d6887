/*
 * Looks up the three extra views of the own-log post holder and stores them in its fields, after
 * the superclass constructor has bound the shared post views; unbind releases them again.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder_ViewBinding;
import com.syritec.syritec.view.widget.SquareProfileInfoView;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class MeLogAdapter$PostVH_ViewBinding extends BasePostViewHolder_ViewBinding {
  private com.syritec.syritec.view.adapter.profile.MeLogAdapter.PostVH target;

  public MeLogAdapter$PostVH_ViewBinding(com.syritec.syritec.view.adapter.profile.MeLogAdapter.PostVH target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the row or the view
    // has another type, so every post row layout needs all three ids.
    target.squareDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'squareDate'", SquareProfileInfoView.class);
    target.tvPostKind = Utils.findRequiredViewAsType(source, R.id.tvPostKind, "field 'tvPostKind'", WorkSansTextView.class);
    target.ivPostKind = Utils.findRequiredViewAsType(source, R.id.ivPostKind, "field 'ivPostKind'", ImageView.class);
  }

  @Override
  public void unbind() {
    com.syritec.syritec.view.adapter.profile.MeLogAdapter.PostVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.squareDate = null;
    target.tvPostKind = null;
    target.ivPostKind = null;

    super.unbind();
  }
}
