/*
 * Binds the non-owner post row's author name and avatar views after the base post binding, and
 * clears both and then the base bindings on unbind.
 */
package com.syritec.syritec.view.adapter.favorite;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder_ViewBinding;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class FavoriteLogAdapter$PostVH_ViewBinding extends BasePostViewHolder_ViewBinding {
  private FavoriteLogAdapter.PostVH target;

  public FavoriteLogAdapter$PostVH_ViewBinding(FavoriteLogAdapter.PostVH target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups: a layout without these ids leaves the fields null instead of failing here.
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);
    target.ivUserAvatar = Utils.findOptionalViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteLogAdapter.PostVH target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.ivUserAvatar = null;

    super.unbind();
  }
}
