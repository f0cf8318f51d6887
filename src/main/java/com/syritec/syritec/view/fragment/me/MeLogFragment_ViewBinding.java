/*
 * Binds the six view fields of MeLogFragment from its inflated layout and clears them again. The
 * constructor looks up each view by id after the base binding runs, and unbind nulls the same
 * fields before handing off to the base. A missing or wrongly typed view fails in the lookup
 * helpers, which get the field name for their message.
 */
package com.syritec.syritec.view.fragment.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class MeLogFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; null afterwards marks the bindings as cleared.
   */
  private MeLogFragment target;

  @UiThread
  public MeLogFragment_ViewBinding(MeLogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.recentPlaceholder = Utils.findRequiredView(source, R.id.recent_placeholder, "field 'recentPlaceholder'");
    target.nearmePlaceholder = Utils.findRequiredView(source, R.id.nearme_placeholder, "field 'nearmePlaceholder'");
    target.tvPlaceholderTextNearme = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_text_nearme, "field 'tvPlaceholderTextNearme'", TextView.class);
    target.tvPlaceholderTextRecent = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_text_recent, "field 'tvPlaceholderTextRecent'", TextView.class);
  }

  @Override
  public void unbind() {
    MeLogFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlSwipeRefresh = null;
    target.rvData = null;
    target.recentPlaceholder = null;
    target.nearmePlaceholder = null;
    target.tvPlaceholderTextNearme = null;
    target.tvPlaceholderTextRecent = null;

    // The subclass fields are cleared before the base class clears the fields it bound.
    super.unbind();
  }
}
