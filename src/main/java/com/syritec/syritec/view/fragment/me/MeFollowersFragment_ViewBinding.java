/*
 * ButterKnife-style binding for MeFollowersFragment. The constructor assigns the swipe refresh
 * layout, the list and the placeholder from the inflated layout, and throws if an id is missing or
 * the view has the wrong type. unbind sets them to null, and a second unbind throws
 * IllegalStateException.
 */
package com.syritec.syritec.view.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class MeFollowersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeFollowersFragment target;

  public MeFollowersFragment_ViewBinding(MeFollowersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.placeHolder = Utils.findRequiredView(source, R.id.followersPlaceholder, "field 'placeHolder'");
  }

  @Override
  public void unbind() {
    MeFollowersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlSwipeRefresh = null;
    target.rvData = null;
    target.placeHolder = null;

    super.unbind();
  }
}
