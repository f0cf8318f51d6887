/*
 * Links FavoritePlaceFragment's view fields to the views of an inflated layout and clears them on
 * unbind; the base binding handles the inherited fields in both steps.
 */
package com.syritec.syritec.view.fragment.me.favorite;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class FavoritePlaceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FavoritePlaceFragment target;

  @UiThread
  public FavoritePlaceFragment_ViewBinding(FavoritePlaceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent or the view is of
    // the wrong type.
    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.favoritePlaceholder = Utils.findRequiredView(source, R.id.favorite_placeholder, "field 'favoritePlaceholder'");
  }

  @Override
  public void unbind() {
    FavoritePlaceFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlSwipeRefresh = null;
    target.rvData = null;
    target.favoritePlaceholder = null;

    super.unbind();
  }
}
