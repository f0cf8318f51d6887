/*
 * Binds the item_sticky_header layout, whose root is itself the only text view. bind does no child
 * lookup and exposes the same view both as the root and as tvHeader.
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

public final class ItemStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final WorkSansTextView rootView;

  @NonNull
  public final WorkSansTextView tvHeader;

  private ItemStickyHeaderBinding(@NonNull WorkSansTextView rootView,
      @NonNull WorkSansTextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public WorkSansTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected with the parameter name as the message, before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header text view is the root itself, so a root of another type fails here with a
    // ClassCastException.
    WorkSansTextView tvHeader = (WorkSansTextView) rootView;

    // rootView and tvHeader refer to one object, so changes made through either show up in the
    // other.
    return new ItemStickyHeaderBinding((WorkSansTextView) rootView, tvHeader);
  }
}
