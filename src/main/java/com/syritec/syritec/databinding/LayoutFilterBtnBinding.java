/*
 * Binds a filter button row with a LinearLayout root and three WorkSansTextView children:
 * filterDivider, tvFilters and tvNearMe. inflate builds the row and bind checks the three children
 * in that order, failing on the first one that is absent. The resulting fields let callers set
 * text or listeners without searching the view tree.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutFilterBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a WorkSansTextView, so the layout element with this id must be that class or a
   * subclass, or bind fails on the assignment.
   */
  @NonNull
  public final WorkSansTextView filterDivider;

  @NonNull
  public final WorkSansTextView tvFilters;

  @NonNull
  public final WorkSansTextView tvNearMe;

  private LayoutFilterBtnBinding(@NonNull LinearLayout rootView,
      @NonNull WorkSansTextView filterDivider, @NonNull WorkSansTextView tvFilters,
      @NonNull WorkSansTextView tvNearMe) {
    this.rootView = rootView;
    this.filterDivider = filterDivider;
    this.tvFilters = tvFilters;
    this.tvNearMe = tvNearMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no layout params are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching happens below, so bind always receives the
    // row's own root.
    View root = inflater.inflate(R.layout.layout_filter_btn, parent, false);
    // A true flag with a null parent fails here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBtnBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress for use in the error message.
    int id;
    missingId: {
      id = R.id.filterDivider;
      WorkSansTextView filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.tvFilters;
      WorkSansTextView tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tvNearMe;
      WorkSansTextView tvNearMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNearMe == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new LayoutFilterBtnBinding((LinearLayout) rootView, filterDivider, tvFilters, tvNearMe);
    }
    // Converts the failing id to its resource name, so the exception names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
