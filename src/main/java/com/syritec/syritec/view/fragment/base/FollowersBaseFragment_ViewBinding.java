/*
 * Extends BaseFragment's binding with the list, refresh layout and placeholder views. The lookups
 * here are required, so inflating a layout without one of them throws. Unbinding clears these
 * fields first, then lets the base clear its own.
 */
package com.syritec.syritec.view.fragment.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;

public class FollowersBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FollowersBaseFragment target;

  @UiThread
  public FollowersBaseFragment_ViewBinding(FollowersBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    // target is typed as FollowersBaseFragment, so this sets the subclass's View field; the base's
    // placeHolder was already set by super.
    target.placeHolder = Utils.findRequiredView(source, R.id.followersPlaceholder, "field 'placeHolder'");
  }

  @Override
  public void unbind() {
    FollowersBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlSwipeRefresh = null;
    target.rvData = null;
    target.placeHolder = null;

    // The base binding keeps its own target reference and runs its own single-use check.
    super.unbind();
  }
}
