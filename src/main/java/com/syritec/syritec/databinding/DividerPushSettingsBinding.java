/*
 * Binds the divider_push_settings layout by inflating it straight into a required parent, after
 * which the parent itself becomes the binding's root; no detached inflate overload exists.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;

public final class DividerPushSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerPushSettingsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the layout's views to parent, so bind receives parent rather
    // than a view from the layout.
    inflater.inflate(R.layout.divider_push_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static DividerPushSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerPushSettingsBinding(rootView);
  }
}
