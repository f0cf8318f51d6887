/*
 * Assigns FacebookInviteFragment's list, both progress bars and the swipe layout from an inflated
 * view; on unbind it nulls them, then lets the base binding release its own fields.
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

public class FacebookInviteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FacebookInviteFragment target;

  @UiThread
  public FacebookInviteFragment_ViewBinding(FacebookInviteFragment target, View source) {
    super(target, source);

    this.target = target;

    // The base constructor has already bound the inherited fields; each lookup here throws with
    // the quoted field name if the id is missing or the view is not of the given class.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.pbMainProgress = Utils.findRequiredViewAsType(source, R.id.pbProgressMain, "field 'pbMainProgress'", ProgressBar.class);
    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FacebookInviteFragment target = this.target;
    // A cleared target means unbind has already run, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.pbProgress = null;
    target.pbMainProgress = null;
    target.srlSwipeRefresh = null;

    // Runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
