/*
 * Wraps a layout whose root is itself an AspectRatioDraweeView, so the binding exposes only that
 * root and holds no child references.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.imageviews.AspectRatioDraweeView;

public final class ItemOnePictureBinding implements ViewBinding {
  @NonNull
  private final AspectRatioDraweeView rootView;

  private ItemOnePictureBinding(@NonNull AspectRatioDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AspectRatioDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnePictureBinding bind(@NonNull View rootView) {
    // Gives a null root a NullPointerException with the message "rootView" rather than letting the
    // cast below pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, and the cast throws ClassCastException if the root is of another
    // type.
    return new ItemOnePictureBinding((AspectRatioDraweeView) rootView);
  }
}
