/*
 * Binds the item_three_pictures layout by holding only its LinearLayout root. No child views get
 * fields, so callers must find any inner views from getRoot() themselves.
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

public final class ItemThreePicturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemThreePicturesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreePicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_three_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreePicturesBinding bind(@NonNull View rootView) {
    // bind validates only that a root was given; it never checks for children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only requirement on the view is that it is a LinearLayout, otherwise the cast throws.
    return new ItemThreePicturesBinding((LinearLayout) rootView);
  }
}
