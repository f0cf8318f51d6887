/*
 * Holds the day, month-name and time text views of one layout rooted in a SquareLinearLayout.
 * Instances come only from bind, reached directly or through either inflate method. bind fails
 * fast on a missing child, so callers can use the three fields without null checks. The root and
 * the fields stay fixed for the object's life.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.SquareLinearLayout;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutProfileSquareInfoRecentBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final WorkSansTextView tvDay;

  @NonNull
  public final WorkSansTextView tvMonthName;

  @NonNull
  public final WorkSansTextView tvTime;

  private LayoutProfileSquareInfoRecentBinding(@NonNull SquareLinearLayout rootView,
      @NonNull WorkSansTextView tvDay, @NonNull WorkSansTextView tvMonthName,
      @NonNull WorkSansTextView tvTime) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvMonthName = tvMonthName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSquareInfoRecentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no layout params from a container and is
    // not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSquareInfoRecentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does that. This keeps attaching and
    // binding as separate steps and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_square_info_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSquareInfoRecentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      // Children are checked in declaration order, so when several are missing only the first of
      // tvDay, tvMonthName and tvTime is reported.
      id = R.id.tvDay;
      WorkSansTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      WorkSansTextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      WorkSansTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutProfileSquareInfoRecentBinding((SquareLinearLayout) rootView, tvDay,
          tvMonthName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
