/*
 * Binds a notification row layout that shows a post photo next to a user avatar and holds typed
 * references to six of its views. Callers reach bind either through inflate or by passing a root
 * they inflated themselves. bind looks the views up in a fixed order and builds the binding only
 * when all of them are present; otherwise it throws with the name of the first missing id.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemNotificationPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivPostPhoto;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCuisineContainer;

  @NonNull
  public final RelativeLayout rlCenterView;

  @NonNull
  public final WorkSansTextView tvDate;

  @NonNull
  public final WorkSansTextView tvUserName;

  private ItemNotificationPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPostPhoto, @NonNull RoundedImageView ivUserAvatar,
      @NonNull LinearLayout llCuisineContainer, @NonNull RelativeLayout rlCenterView,
      @NonNull WorkSansTextView tvDate, @NonNull WorkSansTextView tvUserName) {
    this.rootView = rootView;
    this.ivPostPhoto = ivPostPhoto;
    this.ivUserAvatar = ivUserAvatar;
    this.llCuisineContainer = llCuisineContainer;
    this.rlCenterView = rlCenterView;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching is done by
    // hand below, so the value returned here is always the new root.
    View root = inflater.inflate(R.layout.item_notification_picture, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationPictureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds every lookup so that one shared error path can report whichever id
    // was requested last.
    missingId: {
      // ivPostPhoto is checked first, so a layout missing both it and ivUserAvatar reports
      // ivPostPhoto.
      id = R.id.ivPostPhoto;
      RoundedImageView ivPostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPostPhoto == null) {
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

      id = R.id.tvDate;
      WorkSansTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      WorkSansTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a LinearLayout.
      return new ItemNotificationPictureBinding((LinearLayout) rootView, ivPostPhoto, ivUserAvatar,
          llCuisineContainer, rlCenterView, tvDate, tvUserName);
    }
    // getResourceName turns the integer id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
