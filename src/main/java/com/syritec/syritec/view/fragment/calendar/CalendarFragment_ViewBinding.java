/*
 * Assigns CalendarFragment's view fields from views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.syritec.syritec.view.fragment.calendar;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.PlaceHolderWithActionView;

public class CalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CalendarFragment target;

  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    // The base binding runs first, so base fields are set before these; each required lookup
    // throws if its id is missing or has the wrong view type.
    super(target, source);

    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.pbMainProgress = Utils.findRequiredViewAsType(source, R.id.pbProgressMain, "field 'pbMainProgress'", ProgressBar.class);
    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.placeHolderNew, "field 'placeHolder'", PlaceHolderWithActionView.class);
    target.calendarPlaceHolder = Utils.findRequiredView(source, R.id.calendar_placeholder, "field 'calendarPlaceHolder'");
    target.tvPlaceholderText = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_text, "field 'tvPlaceholderText'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before super.unbind so the fragment keeps no reference to released views.
    target.rvData = null;
    target.pbProgress = null;
    target.pbMainProgress = null;
    target.srlSwipeRefresh = null;
    target.placeHolder = null;
    target.calendarPlaceHolder = null;
    target.tvPlaceholderText = null;

    super.unbind();
  }
}
