/*
 * Binds the owner-post row's date view, post-kind label and post-kind icon after the base post
 * binding has bound its own fields, and keeps the holder so unbind can null those three fields
 * before delegating to the base unbind.
 */
package com.syritec.syritec.view.adapter.favorite;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder_ViewBinding;
import com.syritec.syritec.view.widget.SquareProfileInfoView;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class FavoriteLogAdapter$PostOwnerVH_ViewBinding extends BasePostViewHolder_ViewBinding {
  private FavoriteLogAdapter.PostOwnerVH target;

  public FavoriteLogAdapter$PostOwnerVH_ViewBinding(FavoriteLogAdapter.PostOwnerVH target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookups: if any of these ids is missing from the item layout, or the view has the
    // wrong type, construction fails with an exception.
    target.date = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'date'", SquareProfileInfoView.class);
    target.tvPostKind = Utils.findRequiredViewAsType(source, R.id.tvPostKind, "field 'tvPostKind'", WorkSansTextView.class);
    target.ivPostKind = Utils.findRequiredViewAsType(source, R.id.ivPostKind, "field 'ivPostKind'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteLogAdapter.PostOwnerVH target = this.target;
    // target is nulled on the first unbind, so a second call reaches this throw instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.tvPostKind = null;
    target.ivPostKind = null;

    super.unbind();
  }
}
