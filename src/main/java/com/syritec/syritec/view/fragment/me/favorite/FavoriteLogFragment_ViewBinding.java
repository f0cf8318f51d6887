/*
 * Binds FavoriteLogFragment's swipe layout, list and placeholder views by id after the base
 * bindings, failing if a required view is missing, and clears them again on unbind.
 */
package com.syritec.syritec.view.fragment.me.favorite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class FavoriteLogFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FavoriteLogFragment target;

  public FavoriteLogFragment_ViewBinding(FavoriteLogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.favoritePlaceholder = Utils.findRequiredView(source, R.id.favorite_placeholder, "field 'favoritePlaceholder'");
  }

  @Override
  public void unbind() {
    FavoriteLogFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once. The base class fields
    // are cleared last, by super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlSwipeRefresh = null;
    target.rvData = null;
    target.favoritePlaceholder = null;

    super.unbind();
  }
}
