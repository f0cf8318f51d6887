/*
 * Binds an item_filter_add layout whose root, a lone WorkSansTextView, is the whole item, so bind
 * does no child lookups and only casts the root.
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

public final class ItemFilterAddBinding implements ViewBinding {
  @NonNull
  private final WorkSansTextView rootView;

  private ItemFilterAddBinding(@NonNull WorkSansTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WorkSansTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterAddBinding bind(@NonNull View rootView) {
    // A Java cast lets null through, so this check is what stops a null rootView from producing a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFilterAddBinding((WorkSansTextView) rootView);
  }
}
