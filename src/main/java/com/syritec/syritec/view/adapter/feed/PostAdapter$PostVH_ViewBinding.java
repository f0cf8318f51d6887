/*
 * Attaches the optional user-name, avatar and date views of PostAdapter.PostVH, on top of the
 * bindings the base post holder already makes. Each view is looked up with findOptionalViewAsType,
 * so a layout without that id leaves the field null instead of failing. unbind clears these three
 * fields before handing off to the base unbind.
 */
package com.syritec.syritec.view.adapter.feed;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder_ViewBinding;
import com.syritec.syritec.view.widget.SquareProfileInfoView;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class PostAdapter$PostVH_ViewBinding extends BasePostViewHolder_ViewBinding {
  private PostAdapter.PostVH target;

  public PostAdapter$PostVH_ViewBinding(PostAdapter.PostVH target, View source) {
    super(target, source);

    this.target = target;

    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);
    target.ivUserAvatar = Utils.findOptionalViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.squareDate = Utils.findOptionalViewAsType(source, R.id.llDate, "field 'squareDate'", SquareProfileInfoView.class);
  }

  @Override
  public void unbind() {
    PostAdapter.PostVH target = this.target;
    // The target is nulled on the first unbind, so a second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.ivUserAvatar = null;
    target.squareDate = null;

    super.unbind();
  }
}
