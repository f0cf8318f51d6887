/*
 * Binds the item_possible_friends_sticky_header layout, which is a lone WorkSansTextView with no
 * children. inflate reads the layout and calls bind. bind checks rootView for null and uses that
 * same view both as the root and as tvHeader.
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

public final class ItemPossibleFriendsStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final WorkSansTextView rootView;

  /**
   * Same object as rootView, so setting text through tvHeader changes the root view itself.
   */
  @NonNull
  public final WorkSansTextView tvHeader;

  private ItemPossibleFriendsStickyHeaderBinding(@NonNull WorkSansTextView rootView,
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
  public static ItemPossibleFriendsStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPossibleFriendsStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_possible_friends_sticky_header, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPossibleFriendsStickyHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here because the root itself is the header. The cast fails with
    // ClassCastException if the view is any other type.
    WorkSansTextView tvHeader = (WorkSansTextView) rootView;

    return new ItemPossibleFriendsStickyHeaderBinding((WorkSansTextView) rootView, tvHeader);
  }
}
