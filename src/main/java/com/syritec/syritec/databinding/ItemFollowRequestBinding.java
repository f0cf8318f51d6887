/*
 * Binds a follow-request row: a LinearLayout root with accept and remove ImageViews, a
 * RoundedImageView avatar, two nested layout containers and two WorkSansTextViews. inflate builds
 * the row detached, attaches it only on request, then defers to bind. bind resolves all eight
 * children one after another and constructs the binding only after every lookup succeeds, so a
 * returned instance never holds a null field.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemFollowRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAcceptRequest;

  @NonNull
  public final ImageView ivRemoveRequest;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCuisineContainer;

  @NonNull
  public final RelativeLayout rlCenterView;

  @NonNull
  public final LinearLayout rlFriendStatusBtnContainer;

  @NonNull
  public final WorkSansTextView tvUserInfo;

  @NonNull
  public final WorkSansTextView tvUserName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ItemFollowRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAcceptRequest, @NonNull ImageView ivRemoveRequest,
      @NonNull RoundedImageView ivUserAvatar, @NonNull LinearLayout llCuisineContainer,
      @NonNull RelativeLayout rlCenterView, @NonNull LinearLayout rlFriendStatusBtnContainer,
      @NonNull WorkSansTextView tvUserInfo, @NonNull WorkSansTextView tvUserName) {
    this.rootView = rootView;
    this.ivAcceptRequest = ivAcceptRequest;
    this.ivRemoveRequest = ivRemoveRequest;
    this.ivUserAvatar = ivUserAvatar;
    this.llCuisineContainer = llCuisineContainer;
    this.rlCenterView = rlCenterView;
    this.rlFriendStatusBtnContainer = rlFriendStatusBtnContainer;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true a parent is required,
    // since the addView call below dereferences it.
    View root = inflater.inflate(R.layout.item_follow_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block, id names the
    // view that was missing and earlier successes are discarded. For example, if the avatar is
    // absent, the lookups for ivAcceptRequest and ivRemoveRequest succeed, id becomes
    // R.id.ivUserAvatar, and the exception message names that view.
    missingId: {
      id = R.id.ivAcceptRequest;
      // findChildViewById returns a generic type. A view with this id but a different class
      // therefore surfaces as ClassCastException on this assignment, not as a missing view.
      ImageView ivAcceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptRequest == null) {
        break missingId;
      }

      id = R.id.ivRemoveRequest;
      ImageView ivRemoveRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveRequest == null) {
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

      id = R.id.rlFriendStatusBtnContainer;
      // This field is held as a LinearLayout, so the layout element with this id must be a
      // LinearLayout or a subclass of it.
      LinearLayout rlFriendStatusBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendStatusBtnContainer == null) {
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

      return new ItemFollowRequestBinding((LinearLayout) rootView, ivAcceptRequest, ivRemoveRequest,
          ivUserAvatar, llCuisineContainer, rlCenterView, rlFriendStatusBtnContainer, tvUserInfo,
          tvUserName);
    }
    // The message is built from the last id assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
