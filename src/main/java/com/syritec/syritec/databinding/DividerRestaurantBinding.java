/*
 * Binds divider_restaurant with no child fields: inflate requires a parent, adds the layout's
 * views into it, and then binds that parent as the root.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;

public final class DividerRestaurantBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerRestaurantBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the parameter name before the inflater is touched, for callers that ignore the
    // @NonNull contract; bind does the same check for rootView.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.divider_restaurant, parent);
    return bind(parent);
  }

  @NonNull
  public static DividerRestaurantBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerRestaurantBinding(rootView);
  }
}
