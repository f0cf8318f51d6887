/*
 * Binds the normal feed post header layout to typed fields for its ten required children, with a
 * PercentRelativeLayout as root. inflate builds the tree and passes the root to bind. bind checks
 * the children one by one in declaration order and reports the first missing id by name. Compared
 * with the near-me header it has cuisineCityContainer in place of llDate. The remaining field
 * names match, so code that uses both layouts can reach those shared views the same way.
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
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutFeedPostHeaderNormalBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Bound as a LinearLayout. A layout element with this id of another class fails the typed
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout cuisineCityContainer;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final RoundedImageView ivUserAvatar;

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

  private LayoutFeedPostHeaderNormalBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout cuisineCityContainer, @NonNull ImageView ivPin,
      @NonNull RoundedImageView ivUserAvatar, @NonNull LinearLayout restContainer,
      @NonNull WorkSansTextView tvCuisine, @NonNull WorkSansTextView tvDate,
      @NonNull WorkSansTextView tvLocation, @NonNull WorkSansTextView tvRestaurantName,
      @NonNull WorkSansTextView tvUserName, @NonNull RelativeLayout userInfoContainer) {
    this.rootView = rootView;
    this.cuisineCityContainer = cuisineCityContainer;
    this.ivPin = ivPin;
    this.ivUserAvatar = ivUserAvatar;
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
  public static LayoutFeedPostHeaderNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The returned root has no layout params
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedPostHeaderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root and
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.layout_feed_post_header_normal, parent, false);
    // Requires a non-null parent in this case, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedPostHeaderNormalBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path names exactly the view that was not
    // found.
    int id;
    // A break from any check jumps past the return to the exception below. Lookups after the
    // failing one are skipped.
    missingId: {
      id = R.id.cuisineCityContainer;
      LinearLayout cuisineCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cuisineCityContainer == null) {
        break missingId;
      }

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

      // The root cast fails with ClassCastException if the layout's top element is not a
      // PercentRelativeLayout.
      return new LayoutFeedPostHeaderNormalBinding((PercentRelativeLayout) rootView,
          cuisineCityContainer, ivPin, ivUserAvatar, restContainer, tvCuisine, tvDate, tvLocation,
          tvRestaurantName, tvUserName, userInfoContainer);
    }
    // Resolves the numeric id to its resource name so the NullPointerException message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
