/*
 * Finds the seven views of a RecommendationVH row by id in the given view, including the delete
 * button and the center layout, and assigns them to the holder; unbind releases them again.
 */
package com.syritec.syritec.view.adapter.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class RecommendationsAdapter$RecommendationVH_ViewBinding implements Unbinder {
  private RecommendationsAdapter.RecommendationVH target;

  /**
   * Each lookup throws if its id is absent from the row or the view found has another type, and
   * the message names the field.
   */
  public RecommendationsAdapter$RecommendationVH_ViewBinding(
      RecommendationsAdapter.RecommendationVH target, View source) {
    this.target = target;

    // tvDeleteBtn and rlCenterView are required here, unlike in the checked-row binding, which
    // looks up a checkbox instead.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDeleteBtn, "field 'tvDelete'", WorkSansTextView.class);
    target.ivImageWish = Utils.findRequiredViewAsType(source, R.id.ivWishImage, "field 'ivImageWish'", ImageView.class);
    target.tvCuisineName = Utils.findRequiredViewAsType(source, R.id.tvCuisineName, "field 'tvCuisineName'", WorkSansTextView.class);
    target.tvPhotosCount = Utils.findRequiredViewAsType(source, R.id.tvPhotosCount, "field 'tvPhotosCount'", WorkSansTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", WorkSansTextView.class);
    target.rlCenterView = Utils.findRequiredViewAsType(source, R.id.rlCenterView, "field 'rlCenterView'", RelativeLayout.class);
    target.tvRestaurant = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurant'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    RecommendationsAdapter.RecommendationVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a repeated unbind throws instead of clearing
    // twice.
    this.target = null;

    target.tvDelete = null;
    target.ivImageWish = null;
    target.tvCuisineName = null;
    target.tvPhotosCount = null;
    target.tvDistance = null;
    target.rlCenterView = null;
    target.tvRestaurant = null;
  }
}
