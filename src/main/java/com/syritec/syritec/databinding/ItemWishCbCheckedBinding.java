/*
 * Turns the item_wish_cb_checked layout into a typed holder of an AppCompatCheckBox, a
 * RoundedImageView, a LinearLayout and four WorkSansTextViews, all under a PercentRelativeLayout
 * root. The inflate overloads build the tree and pass it to bind. bind finds each child by id and
 * throws on the first one it cannot find. Unlike the other fields, rlCenterView is not found by
 * id: it is the root itself, so rlCenterView and getRoot() return the same object.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemWishCbCheckedBinding implements ViewBinding {
  /**
   * Same object as rlCenterView; bind passes the one root view into both constructor parameters.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final RoundedImageView ivWishImage;

  @NonNull
  public final LinearLayout llCuisineContainer;

  /**
   * Holds the root view, not a child; code that treats it as a separate container will in fact be
   * changing the whole item.
   */
  @NonNull
  public final PercentRelativeLayout rlCenterView;

  @NonNull
  public final WorkSansTextView tvCuisineName;

  @NonNull
  public final WorkSansTextView tvDistance;

  @NonNull
  public final WorkSansTextView tvPhotosCount;

  @NonNull
  public final WorkSansTextView tvRestaurantName;

  private ItemWishCbCheckedBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull RoundedImageView ivWishImage,
      @NonNull LinearLayout llCuisineContainer, @NonNull PercentRelativeLayout rlCenterView,
      @NonNull WorkSansTextView tvCuisineName, @NonNull WorkSansTextView tvDistance,
      @NonNull WorkSansTextView tvPhotosCount, @NonNull WorkSansTextView tvRestaurantName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivWishImage = ivWishImage;
    this.llCuisineContainer = llCuisineContainer;
    this.rlCenterView = rlCenterView;
    this.tvCuisineName = tvCuisineName;
    this.tvDistance = tvDistance;
    this.tvPhotosCount = tvPhotosCount;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishCbCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached and its layout params are
    // not fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishCbCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attachToRoot is always false; the
    // explicit addView below does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_wish_cb_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishCbCheckedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup failure breaks out of this block with id set to the id that failed; on success
    // the block returns, so the code after it runs only on failure.
    missingId: {
      id = R.id.cbCheck;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.ivWishImage;
      RoundedImageView ivWishImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWishImage == null) {
        break missingId;
      }

      id = R.id.llCuisineContainer;
      LinearLayout llCuisineContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCuisineContainer == null) {
        break missingId;
      }

      // This step needs no id and no null check because it reuses the root; the cast throws
      // ClassCastException if the root is not a PercentRelativeLayout, and it runs before the
      // remaining lookups.
      PercentRelativeLayout rlCenterView = (PercentRelativeLayout) rootView;

      id = R.id.tvCuisineName;
      WorkSansTextView tvCuisineName = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisineName == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      WorkSansTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvPhotosCount;
      WorkSansTextView tvPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosCount == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      WorkSansTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // The second cast of the same root always succeeds at this point, because the identical cast
      // above has already passed.
      return new ItemWishCbCheckedBinding((PercentRelativeLayout) rootView, cbCheck, ivWishImage,
          llCuisineContainer, rlCenterView, tvCuisineName, tvDistance, tvPhotosCount,
          tvRestaurantName);
    }
    // Example: a tree lacking cbCheck fails at the first lookup, so the message names the cbCheck
    // id, whatever else is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
