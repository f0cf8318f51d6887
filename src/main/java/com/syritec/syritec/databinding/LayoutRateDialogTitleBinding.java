/*
 * Wraps a layout with no id-bound children and exposes only its LinearLayout root. Both inflate
 * methods end in bind, which only null-checks and casts the view, so no child lookup can fail.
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

public final class LayoutRateDialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutRateDialogTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView, which needs a non-null parent when it is
    // true.
    View root = inflater.inflate(R.layout.layout_rate_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateDialogTitleBinding bind(@NonNull View rootView) {
    // The parameter annotation does not block a null at run time, so the check is explicit; the
    // exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the view is not a LinearLayout.
    return new LayoutRateDialogTitleBinding((LinearLayout) rootView);
  }
}
