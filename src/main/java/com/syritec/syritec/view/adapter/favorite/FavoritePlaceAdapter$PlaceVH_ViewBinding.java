/*
 * Looks up each view of a favorite-place row by resource id and stores it in the matching field of
 * a PlaceVH, and clears those fields again on unbind. The constructor does every lookup at once.
 * unbind may be called only once per instance, because a second call finds the target already null
 * and throws.
 */
package com.syritec.syritec.view.adapter.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class FavoritePlaceAdapter$PlaceVH_ViewBinding implements Unbinder {
  private FavoritePlaceAdapter.PlaceVH target;

  /**
   * Each required lookup throws if source has no view with that id or the view has a different
   * type. A layout change that drops or retypes one of these views therefore fails here, at bind
   * time.
   */
  public FavoritePlaceAdapter$PlaceVH_ViewBinding(FavoritePlaceAdapter.PlaceVH target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", WorkSansTextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tvCuisine, "field 'tvCuisine'", WorkSansTextView.class);
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurantName'", WorkSansTextView.class);
    target.llPicturesContainer = Utils.findRequiredViewAsType(source, R.id.llPicturesContainer, "field 'llPicturesContainer'", LinearLayout.class);
    target.tvPhotosCount = Utils.findRequiredViewAsType(source, R.id.tvPhotosCount, "field 'tvPhotosCount'", WorkSansTextView.class);
    target.tvSyritecCount = Utils.findRequiredViewAsType(source, R.id.tvSyritecCount, "field 'tvSyritecCount'", WorkSansTextView.class);
    target.tvCoolCount = Utils.findRequiredViewAsType(source, R.id.tvCoolCount, "field 'tvCoolCount'", WorkSansTextView.class);
    target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tvCommentsCount, "field 'tvCommentsCount'", WorkSansTextView.class);
    target.ivFavoriteBtn = Utils.findRequiredViewAsType(source, R.id.ivFavoriteBtn, "field 'ivFavoriteBtn'", ImageView.class);
    target.ivCommentBtn = Utils.findRequiredViewAsType(source, R.id.ivCommentBtn, "field 'ivCommentBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoritePlaceAdapter.PlaceVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this instance keeps no link
    // to the view holder afterwards, and a repeated unbind hits the check above.
    this.target = null;

    target.tvLocation = null;
    target.tvCuisine = null;
    target.tvRestaurantName = null;
    target.llPicturesContainer = null;
    target.tvPhotosCount = null;
    target.tvSyritecCount = null;
    target.tvCoolCount = null;
    target.tvCommentsCount = null;
    target.ivFavoriteBtn = null;
    target.ivCommentBtn = null;
  }
}
