/*
 * Turns the item_wish_cb_normal layout into the same set of typed views that
 * ItemWishCbCheckedBinding holds: a checkbox, an image, a cuisine container, four
 * WorkSansTextViews and a PercentRelativeLayout root. inflate builds the tree from that layout and
 * hands it to bind. bind resolves the children by id in a fixed order and throws on the first
 * absent one. The root also serves as rlCenterView instead of being looked up.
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

public final class ItemWishCbNormalBinding implements ViewBinding {
  /**
   * Shares its object with rlCenterView, because bind hands the single root to both constructor
   * parameters.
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
   * Not a child lookup: it always refers to the root, so changing its layout affects the entire
   * item.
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

  private ItemWishCbNormalBinding(@NonNull PercentRelativeLayout rootView,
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
  public static ItemWishCbNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; layout params fitted to a container are not applied, and
    // the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishCbNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false sizes the root for that parent without
    // adding it; the manual add below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wish_cb_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishCbNormalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block routes every failed lookup to the single throw below, and id records the
    // failing id so the error names it.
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

      // The root is cast rather than searched for, so no id is set here; a root that is not a
      // PercentRelativeLayout throws ClassCastException before the later lookups run.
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

      // At this point the root cast has already passed once, so this cast of the same view cannot
      // fail.
      return new ItemWishCbNormalBinding((PercentRelativeLayout) rootView, cbCheck, ivWishImage,
          llCuisineContainer, rlCenterView, tvCuisineName, tvDistance, tvPhotosCount,
          tvRestaurantName);
    }
    // If tvDistance is the first absent view, id equals R.id.tvDistance and the exception text
    // ends with that id's package:id/tvDistance resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
