/*
 * Attaches a WorkInfoVH to the day and hours text views of one work-hour row. The constructor
 * finds both views by id, failing if either is missing or has another type. unbind nulls them
 * together with the target and throws IllegalStateException on a second call.
 */
package com.syritec.syritec.view.adapter.restaurant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class WorkHourAdapter$WorkInfoVH_ViewBinding implements Unbinder {
  private WorkHourAdapter.WorkInfoVH target;

  public WorkHourAdapter$WorkInfoVH_ViewBinding(WorkHourAdapter.WorkInfoVH target, View source) {
    this.target = target;

    target.tvWorkHours = Utils.findRequiredViewAsType(source, R.id.tvWorkHours, "field 'tvWorkHours'", WorkSansTextView.class);
    target.tvWorkDay = Utils.findRequiredViewAsType(source, R.id.tvWorkDay, "field 'tvWorkDay'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    WorkHourAdapter.WorkInfoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkHours = null;
    target.tvWorkDay = null;
  }
}
