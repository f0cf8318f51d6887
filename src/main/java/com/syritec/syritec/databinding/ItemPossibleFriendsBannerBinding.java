/*
 * Wraps the item_possible_friends_banner layout, whose root is itself a PossibleFriendsView, so
 * the binding holds that single view and no children. The inflate overloads read the layout and
 * pass the root to bind, which checks it for null and casts it.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.PossibleFriendsView;

public final class ItemPossibleFriendsBannerBinding implements ViewBinding {
  @NonNull
  private final PossibleFriendsView rootView;

  private ItemPossibleFriendsBannerBinding(@NonNull PossibleFriendsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PossibleFriendsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPossibleFriendsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPossibleFriendsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_possible_friends_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPossibleFriendsBannerBinding bind(@NonNull View rootView) {
    // Makes a null rootView fail with a NullPointerException naming the parameter, before the cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a PossibleFriendsView.
    return new ItemPossibleFriendsBannerBinding((PossibleFriendsView) rootView);
  }
}
