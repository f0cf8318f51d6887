/*
 * Binds a small filter layout with a LinearLayout root and one required WorkSansTextView title.
 * inflate creates it and bind checks that the title exists before building the binding.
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

public final class LayoutFilterClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkSansTextView tvFilterTitle;

  private LayoutFilterClearBinding(@NonNull LinearLayout rootView,
      @NonNull WorkSansTextView tvFilterTitle) {
    this.rootView = rootView;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is manual, so bind gets this layout's
    // root.
    View root = inflater.inflate(R.layout.layout_filter_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterClearBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if replaces the labeled block used for layouts with
    // several children.
    int id = R.id.tvFilterTitle;
    WorkSansTextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvFilterTitle == null) {
      // Names the missing title by its resource name, so a layout without tvFilterTitle fails with
      // a message that identifies the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutFilterClearBinding((LinearLayout) rootView, tvFilterTitle);
  }
}
