/*
 * Connects the fragment's view fields to views found by id in its inflated layout, and clears them
 * again on unbind. The constructor runs the base binding first, then looks up each required view.
 * Butter Knife's findRequiredViewAsType throws if a view is missing or of the wrong type. unbind
 * works once, nulls each field, and calls the base unbind last.
 */
package com.syritec.syritec.view.fragment.explore;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class RecommendationsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecommendationsFragment target;

  public RecommendationsFragment_ViewBinding(RecommendationsFragment target, View source) {
    // The base class binds its own fields before this class assigns the fragment's.
    super(target, source);

    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.pbMainProgress = Utils.findRequiredViewAsType(source, R.id.pbMainProgress, "field 'pbMainProgress'", ProgressBar.class);
    target.rlEditBtnContainer = Utils.findRequiredViewAsType(source, R.id.rlEditButtonContainer, "field 'rlEditBtnContainer'", RelativeLayout.class);
    target.tvRemoveAll = Utils.findRequiredViewAsType(source, R.id.tvRemoveAll, "field 'tvRemoveAll'", WorkSansTextView.class);
    target.tvRemoveSelected = Utils.findRequiredViewAsType(source, R.id.tvRemoveSelected, "field 'tvRemoveSelected'", WorkSansTextView.class);
    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendationsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from a destroyed layout.
    target.rvData = null;
    target.pbProgress = null;
    target.pbMainProgress = null;
    target.rlEditBtnContainer = null;
    target.tvRemoveAll = null;
    target.tvRemoveSelected = null;
    target.srlSwipeRefresh = null;

    // The base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
