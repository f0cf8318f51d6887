/*
 * Binds an item_filter_section_header layout whose root WorkSansTextView also serves as the header
 * view, so bind does no lookups and both fields end up pointing at the same object.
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

public final class ItemFilterSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final WorkSansTextView rootView;

  /**
   * Holds the very same instance as rootView, so changing its text changes the view that getRoot
   * returns.
   */
  @NonNull
  public final WorkSansTextView tvSectionHeader;

  private ItemFilterSectionHeaderBinding(@NonNull WorkSansTextView rootView,
      @NonNull WorkSansTextView tvSectionHeader) {
    this.rootView = rootView;
    this.tvSectionHeader = tvSectionHeader;
  }

  @Override
  @NonNull
  public WorkSansTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSectionHeaderBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null, and the binding would hold null in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made: the root is reused as the header view, and a root of any other type
    // throws ClassCastException here.
    WorkSansTextView tvSectionHeader = (WorkSansTextView) rootView;

    return new ItemFilterSectionHeaderBinding((WorkSansTextView) rootView, tvSectionHeader);
  }
}
