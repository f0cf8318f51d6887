/*
 * Binds the list view of a WorkHoursFragment from its inflated root and clears it again on unbind,
 * around the base class binding.
 */
package com.syritec.syritec.view.fragment.restuarant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class WorkHoursFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WorkHoursFragment target;

  public WorkHoursFragment_ViewBinding(WorkHoursFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming rvData if the layout lacks a RecyclerView with that id.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkHoursFragment target = this.target;
    // Unbinding twice throws, since the stored target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;

    super.unbind();
  }
}
