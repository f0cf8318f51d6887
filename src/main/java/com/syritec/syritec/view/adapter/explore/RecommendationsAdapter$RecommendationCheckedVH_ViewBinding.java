/*
 * Looks up the six views of a RecommendationCheckedVH row by id in the given view and stores them
 * in the holder's fields, and unbind later clears those fields and the held target.
 */
package com.syritec.syritec.view.adapter.explore;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class RecommendationsAdapter$RecommendationCheckedVH_ViewBinding implements Unbinder {
  private RecommendationsAdapter.RecommendationCheckedVH target;

  /**
   * Each lookup throws if the id is missing from the row or the view found has another type, and
   * the quoted field name labels that failure.
   */
  public RecommendationsAdapter$RecommendationCheckedVH_ViewBinding(
      RecommendationsAdapter.RecommendationCheckedVH target, View source) {
    this.target = target;

    target.ivImageWish = Utils.findRequiredViewAsType(source, R.id.ivWishImage, "field 'ivImageWish'", ImageView.class);
    target.tvCuisineName = Utils.findRequiredViewAsType(source, R.id.tvCuisineName, "field 'tvCuisineName'", WorkSansTextView.class);
    target.tvPhotosCount = Utils.findRequiredViewAsType(source, R.id.tvPhotosCount, "field 'tvPhotosCount'", WorkSansTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", WorkSansTextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", AppCompatCheckBox.class);
    target.tvRestaurant = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurant'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    RecommendationsAdapter.RecommendationCheckedVH target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivImageWish = null;
    target.tvCuisineName = null;
    target.tvPhotosCount = null;
    target.tvDistance = null;
    target.cbCheck = null;
    target.tvRestaurant = null;
  }
}
