/*
 * Binds the views of the item_post_other_user layout to typed fields, so callers reach them
 * without doing their own lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up all seventeen required children by id in a fixed order, then passes them,
 * with the root cast to LinearLayout, to the private constructor. If any child is absent, bind
 * stops at the first one and throws a NullPointerException naming that id. Every reference is
 * final, so a binding stays tied to the one root it was built from, and a new root needs a new
 * bind call.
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

public final class ItemPostOtherUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cuisineCityContainer;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivPostEditBtn;

  @NonNull
  public final ImageView ivPostKind;

  /**
   * Typed as SquareProfileInfoView. Because findChildViewById is generic, the cast happens at the
   * assignment in bind, so a view of another class under R.id.llDate fails there with
   * ClassCastException.
   */
  @NonNull
  public final SquareProfileInfoView llDate;

  @NonNull
  public final LinearLayout llPicturesContainer;

  @NonNull
  public final RelativeLayout rlCenterView;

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
   * Private, so instances come only from bind, directly or through inflate. By then bind has
   * already checked that every argument is non-null.
   */
  private ItemPostOtherUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cuisineCityContainer, @NonNull ImageView ivPin,
      @NonNull ImageView ivPostEditBtn, @NonNull ImageView ivPostKind,
      @NonNull SquareProfileInfoView llDate, @NonNull LinearLayout llPicturesContainer,
      @NonNull RelativeLayout rlCenterView, @NonNull WorkSansTextView tvCommentsCount,
      @NonNull WorkSansTextView tvCoolCount, @NonNull WorkSansTextView tvCuisine,
      @NonNull WorkSansTextView tvDate, @NonNull WorkSansTextView tvLocation,
      @NonNull WorkSansTextView tvPhotosCount, @NonNull WorkSansTextView tvPostDescription,
      @NonNull WorkSansTextView tvPostKind, @NonNull WorkSansTextView tvRestaurantName,
      @NonNull WorkSansTextView tvSyritecCount) {
    this.rootView = rootView;
    this.cuisineCityContainer = cuisineCityContainer;
    this.ivPin = ivPin;
    this.ivPostEditBtn = ivPostEditBtn;
    this.ivPostKind = ivPostKind;
    this.llDate = llDate;
    this.llPicturesContainer = llPicturesContainer;
    this.rlCenterView = rlCenterView;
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
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams until the
   * caller attaches the returned root somewhere.
   */
  @NonNull
  public static ItemPostOtherUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but with attach always false. The root then gets LayoutParams
   * generated by parent, and LayoutInflater returns the root itself rather than parent. When
   * attachToParent is true, the root is added afterwards with addView, so a true flag needs a
   * non-null parent.
   */
  @NonNull
  public static ItemPostOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_other_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first null one ends the search. For example, if
   * ivPin and tvDate were both absent, only ivPin's id would be reported.
   */
  @NonNull
  public static ItemPostOtherUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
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
      SquareProfileInfoView llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llPicturesContainer;
      LinearLayout llPicturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPicturesContainer == null) {
        break missingId;
      }

      id = R.id.rlCenterView;
      RelativeLayout rlCenterView = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterView == null) {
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

      // Reached only after all seventeen lookups succeed. The cast needs rootView itself to be a
      // LinearLayout, or it throws ClassCastException.
      return new ItemPostOtherUserBinding((LinearLayout) rootView, cuisineCityContainer, ivPin,
          ivPostEditBtn, ivPostKind, llDate, llPicturesContainer, rlCenterView, tvCommentsCount,
          tvCoolCount, tvCuisine, tvDate, tvLocation, tvPhotosCount, tvPostDescription, tvPostKind,
          tvRestaurantName, tvSyritecCount);
    }
    // Reachable only through a break, so id still holds the first missing view's id.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
