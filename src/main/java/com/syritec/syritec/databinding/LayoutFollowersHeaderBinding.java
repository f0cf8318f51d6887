/*
 * Binds a layout whose root is itself a single WorkSansTextView header. It performs no child
 * lookup: the root is both the root field and tvHeader.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutFollowersHeaderBinding implements ViewBinding {
  @NonNull
  private final WorkSansTextView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final WorkSansTextView tvHeader;

  private LayoutFollowersHeaderBinding(@NonNull WorkSansTextView rootView,
      @NonNull WorkSansTextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public WorkSansTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the header text view itself and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_followers_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowersHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and produce a binding with null
    // fields. Failing here keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a WorkSansTextView.
    WorkSansTextView tvHeader = (WorkSansTextView) rootView;
    return new LayoutFollowersHeaderBinding((WorkSansTextView) rootView, tvHeader);
  }
}
