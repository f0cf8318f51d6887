package com.syritec.syritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for horizontal_profile_divider, a single view with no looked-up children; item_other_profile
 * includes it three times.
 */
public final class HorizontalProfileDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HorizontalProfileDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalProfileDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalProfileDividerBinding(rootView);
  }
}
