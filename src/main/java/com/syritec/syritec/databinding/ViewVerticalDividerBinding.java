/*
 * Binds view_vertical_divider by inflating it straight into a required parent and using that
 * parent as the root, so getRoot returns the parent and no child views are looked up.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;

public final class ViewVerticalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewVerticalDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_vertical_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVerticalDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewVerticalDividerBinding(rootView);
  }
}
