/*
 * Wraps the near-me feed post header layout so callers reach its ten child views through typed
 * final fields instead of repeated lookups. Callers get an instance from inflate, which builds the
 * view tree and hands its root to bind, or they call bind directly on a tree that is already
 * inflated. The constructor is private, so bind is the only way to create an instance. bind looks
 * up each required child in a fixed order and throws on the first one that is absent, so a
 * returned binding never holds a null view.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.SquareProfileInfoView;
import com.syritec.syritec.view.widget.WorkSansTextView;

/**
 * Instances never change: every field is final and is set once in the private constructor.
 */
public final class LayoutFeedPostHeaderNearmeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type requires the layout's top element to be a
   * PercentRelativeLayout, and the cast in bind enforces this.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  /**
   * Declared as SquareProfileInfoView. If the layout element with this id has any other class, the
   * assignment in bind fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final SquareProfileInfoView llDate;

  @NonNull
  public final LinearLayout restContainer;

  @NonNull
  public final WorkSansTextView tvCuisine;

  @NonNull
  public final WorkSansTextView tvDate;

  @NonNull
  public final WorkSansTextView tvLocation;

  @NonNull
  public final WorkSansTextView tvRestaurantName;

  @NonNull
  public final WorkSansTextView tvUserName;

  @NonNull
  public final RelativeLayout userInfoContainer;

  private LayoutFeedPostHeaderNearmeBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivPin, @NonNull RoundedImageView ivUserAvatar,
      @NonNull SquareProfileInfoView llDate, @NonNull LinearLayout restContainer,
      @NonNull WorkSansTextView tvCuisine, @NonNull WorkSansTextView tvDate,
      @NonNull WorkSansTextView tvLocation, @NonNull WorkSansTextView tvRestaurantName,
      @NonNull WorkSansTextView tvUserName, @NonNull RelativeLayout userInfoContainer) {
    this.rootView = rootView;
    this.ivPin = ivPin;
    this.ivUserAvatar = ivUserAvatar;
    this.llDate = llDate;
    this.restContainer = restContainer;
    this.tvCuisine = tvCuisine;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvRestaurantName = tvRestaurantName;
    this.tvUserName = tvUserName;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedPostHeaderNearmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedPostHeaderNearmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent. It still returns the header's own top view rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.layout_feed_post_header_nearme, parent, false);
    // When attachToParent is true, parent must be non-null. The root becomes the parent's last
    // child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedPostHeaderNearmeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    // Every lookup either continues or breaks to the error path after the block. The only way to
    // finish the block normally is the return at its end.
    missingId: {
      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llDate;
      SquareProfileInfoView llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.restContainer;
      LinearLayout restContainer = ViewBindings.findChildViewById(rootView, id);
      if (restContainer == null) {
        break missingId;
      }

      id = R.id.tvCuisine;
      WorkSansTextView tvCuisine = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisine == null) {
        break missingId;
      }

      id = R.id.tvDate;
      WorkSansTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      WorkSansTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      WorkSansTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      WorkSansTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      RelativeLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a PercentRelativeLayout, even if
      // all ten children were found.
      return new LayoutFeedPostHeaderNearmeBinding((PercentRelativeLayout) rootView, ivPin,
          ivUserAvatar, llDate, restContainer, tvCuisine, tvDate, tvLocation, tvRestaurantName,
          tvUserName, userInfoContainer);
    }
    // For example, if tvDate is absent, id still equals R.id.tvDate, and the message carries its
    // full resource name. The name has the package:type/entry form that Resources.getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
