/*
 * Wraps the item_possible_friend layout and keeps direct references to its seven named child
 * views, so callers reach them without repeated lookups. Both inflate overloads read the layout
 * and hand the root to bind. bind can also take a view inflated elsewhere. It finds each child by
 * ID and only then calls the private constructor, so a built instance has every field set to a
 * view inside the same root.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemPossibleFriendBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout. bind casts the passed view to this type, so a root
   * of another type fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFriendStatusBtn;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCuisineContainer;

  @NonNull
  public final RelativeLayout rlCenterView;

  @NonNull
  public final WorkSansTextView tvFriendStatusBtn;

  @NonNull
  public final WorkSansTextView tvUserInfo;

  @NonNull
  public final WorkSansTextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked each child argument for
   * null.
   */
  private ItemPossibleFriendBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFriendStatusBtn, @NonNull RoundedImageView ivUserAvatar,
      @NonNull LinearLayout llCuisineContainer, @NonNull RelativeLayout rlCenterView,
      @NonNull WorkSansTextView tvFriendStatusBtn, @NonNull WorkSansTextView tvUserInfo,
      @NonNull WorkSansTextView tvUserName) {
    this.rootView = rootView;
    this.flFriendStatusBtn = flFriendStatusBtn;
    this.ivUserAvatar = ivUserAvatar;
    this.llCuisineContainer = llCuisineContainer;
    this.rlCenterView = rlCenterView;
    this.tvFriendStatusBtn = tvFriendStatusBtn;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPossibleFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPossibleFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and the attach is done by addView below, while the
    // parent still supplies layout params for the root. When attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_possible_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPossibleFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when one returns null and the block is left, id
    // names the view that was not found. Example: if ivUserAvatar is missing, flFriendStatusBtn
    // was found, id holds R.id.ivUserAvatar, and the five later lookups are skipped.
    missingId: {
      id = R.id.flFriendStatusBtn;
      FrameLayout flFriendStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (flFriendStatusBtn == null) {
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

      id = R.id.tvFriendStatusBtn;
      WorkSansTextView tvFriendStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendStatusBtn == null) {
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

      // Reached only when all seven children were found. The cast needs the layout's root to be a
      // LinearLayout.
      return new ItemPossibleFriendBinding((LinearLayout) rootView, flFriendStatusBtn,
          ivUserAvatar, llCuisineContainer, rlCenterView, tvFriendStatusBtn, tvUserInfo,
          tvUserName);
    }
    // Runs only after a break, and turns the numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
