/*
 * Binds a LinearLayout item that exposes no child views, so the binding carries only its root.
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

public final class ItemLogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLogMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_log_more, parent, false);
    // The parent supplies layout parameters only, and attaching here needs it to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogMoreBinding bind(@NonNull View rootView) {
    // No children are looked up, so this null check is the only validation. @NonNull is not
    // enforced at runtime, so a null root reaches this check and throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLogMoreBinding((LinearLayout) rootView);
  }
}
