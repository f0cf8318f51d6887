/*
 * Butter Knife binding for InviteViaEmailFragment: the constructor looks up the list, fast
 * scroller and search field in the inflated view and assigns them to the fragment, and unbind
 * clears them again before the base binding clears its own.
 */
package com.syritec.syritec.view.fragment.me.invite;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.olafstaf.fastsalphabetscroll.RecyclerViewFastScroller;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.CustomEditText;

public class InviteViaEmailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InviteViaEmailFragment target;

  @UiThread
  public InviteViaEmailFragment_ViewBinding(InviteViaEmailFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change shows up on first bind.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.fsFastScroll = Utils.findRequiredViewAsType(source, R.id.fast_scroller, "field 'fsFastScroll'", RecyclerViewFastScroller.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    InviteViaEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.rvData = null;
    target.fsFastScroll = null;
    target.etSearch = null;

    super.unbind();
  }
}
