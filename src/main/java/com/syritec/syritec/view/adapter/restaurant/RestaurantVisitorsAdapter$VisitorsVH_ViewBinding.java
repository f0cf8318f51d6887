/*
 * Attaches the visitor row's avatar ImageView to a VisitorsVH and detaches it again. The
 * constructor finds the view by id, failing if it is missing or is not an ImageView. unbind clears
 * the field and the stored target, and a second call throws IllegalStateException.
 */
package com.syritec.syritec.view.adapter.restaurant;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;

public class RestaurantVisitorsAdapter$VisitorsVH_ViewBinding implements Unbinder {
  private RestaurantVisitorsAdapter.VisitorsVH target;

  public RestaurantVisitorsAdapter$VisitorsVH_ViewBinding(RestaurantVisitorsAdapter.VisitorsVH target,
      View source) {
    this.target = target;

    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    RestaurantVisitorsAdapter.VisitorsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvatar = null;
  }
}
