/*
 * Wraps the item_selector_dialog layout, whose root is itself a WorkSansTextView with no child
 * views to look up. The inflate overloads inflate the layout and call bind, which only checks for
 * null and casts the root.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final WorkSansTextView rootView;

  /**
   * Holds only the root, because the layout has no child views to bind.
   */
  private ItemSelectorDialogBinding(@NonNull WorkSansTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WorkSansTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams, then adds the root when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectorDialogBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here with a named
    // exception rather than passing the cast as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a WorkSansTextView, or the cast throws ClassCastException.
    return new ItemSelectorDialogBinding((WorkSansTextView) rootView);
  }
}
