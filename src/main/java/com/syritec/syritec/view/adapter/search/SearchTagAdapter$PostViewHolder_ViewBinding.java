/*
 * Attaches the post holder's image and text fields to child views found by id inside the item
 * view, and detaches them again on unbind. The constructor fills the fields and unbind clears
 * them, so unbind must come after construction and only once.
 */
package com.syritec.syritec.view.adapter.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

// Generated code from Butter Knife. Do not modify!
public class SearchTagAdapter$PostViewHolder_ViewBinding implements Unbinder {
  private SearchTagAdapter.PostViewHolder target;

  public SearchTagAdapter$PostViewHolder_ViewBinding(SearchTagAdapter.PostViewHolder target,
      View view) {
    this.target = target;

    // Optional lookups return null when the layout has no view with that id, so a layout without
    // these ids leaves the fields null instead of failing.
    target.ivImagePost = Utils.findOptionalViewAsType(view, R.id.ivTrendingPhoto, "field 'ivImagePost'", SimpleDraweeView.class);
    target.ivUserAvatar = Utils.findOptionalViewAsType(view, R.id.ivUserAvatar, "field 'ivUserAvatar'", RoundedImageView.class);
    target.tvRestaurantName = Utils.findOptionalViewAsType(view, R.id.tvRestaurantNameT, "field 'tvRestaurantName'", WorkSansTextView.class);
    target.tvCuisine = Utils.findOptionalViewAsType(view, R.id.tvCuisineNameT, "field 'tvCuisine'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    SearchTagAdapter.PostViewHolder target = this.target;
    // A second unbind throws because the target was already cleared. The target is cleared before
    // the fields so that this binding no longer refers to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImagePost = null;
    target.ivUserAvatar = null;
    target.tvRestaurantName = null;
    target.tvCuisine = null;
  }
}
