/*
 * Looks up the four views that a trending list row needs from its inflated layout and stores them
 * in the holder's fields, then clears those fields again on unbind. The constructor does every
 * lookup at once. Unbind works only once, because a second call finds no target and throws.
 */
package com.syritec.syritec.view.adapter.trendig;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class TrendingsAdapter$TrendingViewHolder_ViewBinding implements Unbinder {
  private TrendingsAdapter.TrendingViewHolder target;

  public TrendingsAdapter$TrendingViewHolder_ViewBinding(TrendingsAdapter.TrendingViewHolder target,
                                                          View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found is not of the
    // given class, so the item layout must carry all four ids with these types.
    target.ivImagePost = Utils.findRequiredViewAsType(source, R.id.ivTrendingPhoto, "field 'ivImagePost'", SimpleDraweeView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", RoundedImageView.class);
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvRestaurantNameT, "field 'tvRestaurantName'", WorkSansTextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tvCuisineNameT, "field 'tvCuisine'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    TrendingsAdapter.TrendingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImagePost = null;
    target.ivUserAvatar = null;
    target.tvRestaurantName = null;
    target.tvCuisine = null;
  }
}
