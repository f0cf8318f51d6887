/*
 * Looks up the fragment's list, fast scroller and search field in its root view and clears them on
 * unbind, on top of the base fragment bindings.
 */
package com.syritec.syritec.view.fragment.me.invite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.olafstaf.fastsalphabetscroll.RecyclerViewFastScroller;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.CustomEditText;

public class InviteViaContactsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InviteViaContactsFragment target;

  public InviteViaContactsFragment_ViewBinding(InviteViaContactsFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup requires a view of the given type under that id; the quoted field name goes into
    // the error raised when it is missing.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.fsFastScroll = Utils.findRequiredViewAsType(source, R.id.fast_scroller, "field 'fsFastScroll'", RecyclerViewFastScroller.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    InviteViaContactsFragment target = this.target;
    // A second unbind fails, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.fsFastScroll = null;
    target.etSearch = null;

    // The fragment's own fields are cleared before the base class unbinds its bindings.
    super.unbind();
  }
}
