/*
 * Butter Knife binding for PossibleFriendsFragment: the constructor finds the list, two progress
 * bars, the swipe-refresh layout and the placeholder in the inflated view and assigns them to the
 * fragment's fields. unbind nulls them and then lets the base binding clear its own fields, and a
 * second unbind throws.
 */
package com.syritec.syritec.view.fragment.me.invite;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.PlaceHolderWithActionView;

public class PossibleFriendsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PossibleFriendsFragment target;

  @UiThread
  public PossibleFriendsFragment_ViewBinding(PossibleFriendsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or has another view type. The layout must therefore
    // contain all five views, including placeHolderNew.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.pbMainProgress = Utils.findRequiredViewAsType(source, R.id.pbProgressMain, "field 'pbMainProgress'", ProgressBar.class);
    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.placeHolderNew, "field 'placeHolder'", PlaceHolderWithActionView.class);
  }

  @Override
  public void unbind() {
    PossibleFriendsFragment target = this.target;
    // target is cleared just below, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.rvData = null;
    target.pbProgress = null;
    target.pbMainProgress = null;
    target.srlSwipeRefresh = null;
    target.placeHolder = null;

    super.unbind();
  }
}
