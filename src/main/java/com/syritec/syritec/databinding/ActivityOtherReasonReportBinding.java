/*
 * Binds activity_other_reason_report: a LinearLayout root with an EditText, etReportReason, and a
 * WorkSansTextView, tvLettersCount. bind finds both by id, in that order. It either builds the
 * binding or throws a NullPointerException with the resource name of the first one missing.
 * inflate creates the views and relies on bind for these checks.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ActivityOtherReasonReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain EditText, unlike the WorkSansTextView used for the count label.
   */
  @NonNull
  public final EditText etReportReason;

  @NonNull
  public final WorkSansTextView tvLettersCount;

  private ActivityOtherReasonReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReportReason, @NonNull WorkSansTextView tvLettersCount) {
    this.rootView = rootView;
    this.etReportReason = etReportReason;
    this.tvLettersCount = tvLettersCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherReasonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherReasonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step. addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_other_reason_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherReasonReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If etReportReason is missing, the block is left before tvLettersCount is looked up, so only
    // the first missing id is reported.
    missingId: {
      id = R.id.etReportReason;
      EditText etReportReason = ViewBindings.findChildViewById(rootView, id);
      if (etReportReason == null) {
        break missingId;
      }

      id = R.id.tvLettersCount;
      WorkSansTextView tvLettersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLettersCount == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new ActivityOtherReasonReportBinding((LinearLayout) rootView, etReportReason,
          tvLettersCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
