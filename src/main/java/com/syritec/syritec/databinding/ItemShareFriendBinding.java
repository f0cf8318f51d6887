/*
 * Turns the item_share_friend layout into an object with typed, final references to its views. The
 * inflate methods build the view tree from the layout resource and pass its root to bind. bind
 * looks up each required child by id, stops at the first one that is absent, and otherwise builds
 * the object. The object holds the root LinearLayout plus a check box, an avatar image, two text
 * views and two container layouts, so each binding stays tied to the one tree it was built from.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemShareFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheckFriend;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCuisineContainer;

  @NonNull
  public final RelativeLayout rlCenterView;

  @NonNull
  public final WorkSansTextView tvUserInfo;

  @NonNull
  public final WorkSansTextView tvUserName;

  /**
   * Private, so instances only come from bind, which has already checked that every child lookup
   * returned a view.
   */
  private ItemShareFriendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbCheckFriend, @NonNull RoundedImageView ivUserAvatar,
      @NonNull LinearLayout llCuisineContainer, @NonNull RelativeLayout rlCenterView,
      @NonNull WorkSansTextView tvUserInfo, @NonNull WorkSansTextView tvUserName) {
    this.rootView = rootView;
    this.cbCheckFriend = cbCheckFriend;
    this.ivUserAvatar = ivUserAvatar;
    this.llCuisineContainer = llCuisineContainer;
    this.rlCenterView = rlCenterView;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, not the parent, while parent
    // still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_share_friend, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a caller asking to attach has to pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareFriendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cbCheckFriend;
      AppCompatCheckBox cbCheckFriend = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckFriend == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llCuisineContainer;
      LinearLayout llCuisineContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCuisineContainer == null) {
        break missingId;
      }

      id = R.id.rlCenterView;
      RelativeLayout rlCenterView = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterView == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      WorkSansTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      WorkSansTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, which holds for views made by inflate above;
      // any other root type fails here with a ClassCastException.
      return new ItemShareFriendBinding((LinearLayout) rootView, cbCheckFriend, ivUserAvatar,
          llCuisineContainer, rlCenterView, tvUserInfo, tvUserName);
    }
    // id still holds the last id tried, so the message names the first child not found; if the
    // check box is found but the avatar is not, the avatar's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
