/*
 * Wraps the inflated item_log_post layout and holds typed references to eighteen of its child
 * views. Callers either use one of the two inflate overloads, which both end in bind, or pass an
 * existing view straight to bind. bind looks up every child by resource ID in a fixed order and
 * builds the object only when all are present. Otherwise it throws, naming the first ID it failed
 * to find. All fields are final and set once, so an instance stays tied to the view tree it was
 * bound to.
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

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.SquareProfileInfoView;
import com.syritec.syritec.view.widget.WorkSansTextView;

/**
 * The constructor is private, so instances come only from bind, and every instance has passed the
 * full set of lookups.
 */
public final class ItemLogPostBinding implements ViewBinding {
  /**
   * The outer layout of the item, kept private and exposed through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cuisineCityContainer;

  @NonNull
  public final ImageView ivFbShare;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivPostEditBtn;

  @NonNull
  public final ImageView ivPostKind;

  @NonNull
  public final SquareProfileInfoView llDate;

  @NonNull
  public final LinearLayout llPicturesContainer;

  @NonNull
  public final LinearLayout llVisibilityContainer;

  @NonNull
  public final WorkSansTextView tvCommentsCount;

  @NonNull
  public final WorkSansTextView tvCoolCount;

  @NonNull
  public final WorkSansTextView tvCuisine;

  @NonNull
  public final WorkSansTextView tvDate;

  @NonNull
  public final WorkSansTextView tvLocation;

  @NonNull
  public final WorkSansTextView tvPhotosCount;

  @NonNull
  public final WorkSansTextView tvPostDescription;

  @NonNull
  public final WorkSansTextView tvPostKind;

  @NonNull
  public final WorkSansTextView tvRestaurantName;

  @NonNull
  public final WorkSansTextView tvSyritecCount;

  /**
   * Stores the already-resolved views unchanged and does no lookup or check of its own, which is
   * why only bind calls it.
   */
  private ItemLogPostBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cuisineCityContainer, @NonNull ImageView ivFbShare,
      @NonNull ImageView ivPin, @NonNull ImageView ivPostEditBtn, @NonNull ImageView ivPostKind,
      @NonNull SquareProfileInfoView llDate, @NonNull LinearLayout llPicturesContainer,
      @NonNull LinearLayout llVisibilityContainer, @NonNull WorkSansTextView tvCommentsCount,
      @NonNull WorkSansTextView tvCoolCount, @NonNull WorkSansTextView tvCuisine,
      @NonNull WorkSansTextView tvDate, @NonNull WorkSansTextView tvLocation,
      @NonNull WorkSansTextView tvPhotosCount, @NonNull WorkSansTextView tvPostDescription,
      @NonNull WorkSansTextView tvPostKind, @NonNull WorkSansTextView tvRestaurantName,
      @NonNull WorkSansTextView tvSyritecCount) {
    this.rootView = rootView;
    this.cuisineCityContainer = cuisineCityContainer;
    this.ivFbShare = ivFbShare;
    this.ivPin = ivPin;
    this.ivPostEditBtn = ivPostEditBtn;
    this.ivPostKind = ivPostKind;
    this.llDate = llDate;
    this.llPicturesContainer = llPicturesContainer;
    this.llVisibilityContainer = llVisibilityContainer;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCoolCount = tvCoolCount;
    this.tvCuisine = tvCuisine;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvPhotosCount = tvPhotosCount;
    this.tvPostDescription = tvPostDescription;
    this.tvPostKind = tvPostKind;
    this.tvRestaurantName = tvRestaurantName;
    this.tvSyritecCount = tvSyritecCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout parameters from a parent are applied to the root, and the caller
   * must add the root to a hierarchy itself.
   */
  @NonNull
  public static ItemLogPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to attach. The parent
    // still supplies layout parameters for the root, and the actual attachment happens below
    // through addView. With attach true, inflate would return the parent instead of the item root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_log_post, parent, false);
    if (attachToParent) {
      // Passing a null parent together with attachToParent true ends in a NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast at the end, and it must contain all
   * eighteen IDs.
   */
  @NonNull
  public static ItemLogPostBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out to the error path below, while full success returns from
    // inside the block, so code after the block runs only on a miss.
    missingId: {
      id = R.id.cuisineCityContainer;
      RelativeLayout cuisineCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cuisineCityContainer == null) {
        // Lookups stop at the first miss. For example, if the layout lacks ivPin, id is R.id.ivPin
        // at this point and the later checks are never reached.
        break missingId;
      }

      id = R.id.ivFbShare;
      ImageView ivFbShare = ViewBindings.findChildViewById(rootView, id);
      if (ivFbShare == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivPostEditBtn;
      ImageView ivPostEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPostEditBtn == null) {
        break missingId;
      }

      id = R.id.ivPostKind;
      ImageView ivPostKind = ViewBindings.findChildViewById(rootView, id);
      if (ivPostKind == null) {
        break missingId;
      }

      id = R.id.llDate;
      // findChildViewById is generic, so each result is cast to the declared type at assignment. A
      // view with the right ID but a different class fails with ClassCastException rather than
      // with the missing-view error.
      SquareProfileInfoView llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llPicturesContainer;
      LinearLayout llPicturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPicturesContainer == null) {
        break missingId;
      }

      id = R.id.llVisibilityContainer;
      LinearLayout llVisibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVisibilityContainer == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      WorkSansTextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvCoolCount;
      WorkSansTextView tvCoolCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolCount == null) {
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

      id = R.id.tvPhotosCount;
      WorkSansTextView tvPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosCount == null) {
        break missingId;
      }

      id = R.id.tvPostDescription;
      WorkSansTextView tvPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDescription == null) {
        break missingId;
      }

      id = R.id.tvPostKind;
      WorkSansTextView tvPostKind = ViewBindings.findChildViewById(rootView, id);
      if (tvPostKind == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      WorkSansTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tvSyritecCount;
      WorkSansTextView tvSyritecCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSyritecCount == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ItemLogPostBinding((LinearLayout) rootView, cuisineCityContainer, ivFbShare, ivPin,
          ivPostEditBtn, ivPostKind, llDate, llPicturesContainer, llVisibilityContainer,
          tvCommentsCount, tvCoolCount, tvCuisine, tvDate, tvLocation, tvPhotosCount,
          tvPostDescription, tvPostKind, tvRestaurantName, tvSyritecCount);
    }
    // getResourceName gives the "package:type/entry" form, so in the missing ivPin case the
    // message ends in id/ivPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
