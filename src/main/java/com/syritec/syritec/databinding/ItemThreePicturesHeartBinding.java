/*
 * Binds the item_three_pictures_heart layout, keeping only its LinearLayout root. With no child
 * fields, bind succeeds for any non-null LinearLayout, whatever it contains.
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

public final class ItemThreePicturesHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemThreePicturesHeartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreePicturesHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreePicturesHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attachToParent alone decides whether it is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.item_three_pictures_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreePicturesHeartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast without any look at its children, so nothing in the returned object depends
    // on the layout's contents.
    return new ItemThreePicturesHeartBinding((LinearLayout) rootView);
  }
}
