/*
 * Wraps the activity_select_place layout, whose binding exposes only its LinearLayout root.
 * inflate builds the tree and passes it to bind, which checks that root for null and casts it. No
 * child views are looked up, so no missing-view error can occur here.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;

public final class ActivitySelectPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySelectPlaceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_place, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlaceBinding bind(@NonNull View rootView) {
    // With no child lookups to touch rootView, a null root would otherwise pass through the cast
    // and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivitySelectPlaceBinding((LinearLayout) rootView);
  }
}
