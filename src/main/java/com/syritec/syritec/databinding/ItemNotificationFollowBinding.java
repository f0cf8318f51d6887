/*
 * Wraps one inflated notification row and keeps typed references to seven of its views so callers
 * skip repeated lookups. Both inflate overloads end in bind, and bind can also take a root that is
 * already inflated. bind finds every required view, stops at the first one that is absent, and
 * only then calls the private constructor, so a constructed binding never holds a null view.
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

public final class ItemNotificationFollowBinding implements ViewBinding {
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
  public final WorkSansTextView tvDate;

  @NonNull
  public final WorkSansTextView tvFriendStatusBtn;

  @NonNull
  public final WorkSansTextView tvUserName;

  private ItemNotificationFollowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFriendStatusBtn, @NonNull RoundedImageView ivUserAvatar,
      @NonNull LinearLayout llCuisineContainer, @NonNull RelativeLayout rlCenterView,
      @NonNull WorkSansTextView tvDate, @NonNull WorkSansTextView tvFriendStatusBtn,
      @NonNull WorkSansTextView tvUserName) {
    this.rootView = rootView;
    this.flFriendStatusBtn = flFriendStatusBtn;
    this.ivUserAvatar = ivUserAvatar;
    this.llCuisineContainer = llCuisineContainer;
    this.rlCenterView = rlCenterView;
    this.tvDate = tvDate;
    this.tvFriendStatusBtn = tvFriendStatusBtn;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored; a root of any other type would already
    // have made bind throw ClassCastException.
    return rootView;
  }

  @NonNull
  public static ItemNotificationFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment, so the new root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching; with true, inflate would return the parent instead of the new root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_notification_follow, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationFollowBinding bind(@NonNull View rootView) {
    // id always holds the most recently requested id, so after a break it names the view that was
    // not found.
    int id;
    // Each break skips the return and falls through to the error lines below the block.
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

      id = R.id.tvDate;
      WorkSansTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFriendStatusBtn;
      WorkSansTextView tvFriendStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendStatusBtn == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      WorkSansTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemNotificationFollowBinding((LinearLayout) rootView, flFriendStatusBtn,
          ivUserAvatar, llCuisineContainer, rlCenterView, tvDate, tvFriendStatusBtn, tvUserName);
    }
    // Example: if every view except tvDate is found, id is R.id.tvDate here, and the message ends
    // with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
