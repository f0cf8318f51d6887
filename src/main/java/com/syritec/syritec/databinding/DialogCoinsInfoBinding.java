/*
 * Wraps the root LinearLayout of R.layout.dialog_coins_info and keeps no child references. inflate
 * builds the tree and bind only null-checks and casts it, so any inner views must be found through
 * getRoot.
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

public final class DialogCoinsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogCoinsInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coins_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinsInfoBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what stops a binding from being returned with
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Roots that are not a LinearLayout fail here with ClassCastException.
    return new DialogCoinsInfoBinding((LinearLayout) rootView);
  }
}
