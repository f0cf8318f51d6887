/*
 * Wraps a layout whose root is a single FrameLayout; no child views are looked up or exposed, and
 * getRoot is the only way to reach the inflated content.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;

public final class ItemOnePictureHeartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemOnePictureHeartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnePictureHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnePictureHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but is not attached yet, so inflate
    // returns the FrameLayout itself.
    View root = inflater.inflate(R.layout.item_one_picture_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnePictureHeartBinding bind(@NonNull View rootView) {
    // An explicit check gives a null root a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a FrameLayout.
    return new ItemOnePictureHeartBinding((FrameLayout) rootView);
  }
}
