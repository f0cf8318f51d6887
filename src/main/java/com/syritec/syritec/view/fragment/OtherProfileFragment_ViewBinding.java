/*
 * Attaches the list and swipe-refresh views of the inflated layout to the fragment's fields after
 * the base binding has run, and throws if either view is missing or of another type. unbind nulls
 * both fields and throws if called a second time.
 */
package com.syritec.syritec.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class OtherProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OtherProfileFragment target;

  public OtherProfileFragment_ViewBinding(OtherProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the guard above.
    this.target = null;

    target.rvData = null;
    target.srlSwipeRefresh = null;

    super.unbind();
  }
}
