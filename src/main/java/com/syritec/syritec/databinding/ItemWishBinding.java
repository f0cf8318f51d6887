/*
 * Turns the item_wish layout, whose root is a SwipeLayout, into a typed holder of nine descendant
 * views: two LinearLayouts, a PercentRelativeLayout, a RoundedImageView and five
 * WorkSansTextViews. The inflate overloads create the tree and hand it to bind. bind resolves each
 * child by id in a fixed order and stops at the first one it cannot find. Every field is final and
 * set once in the private constructor, so a holder always refers to the tree it was bound from.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class ItemWishBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as SwipeLayout because bind casts the given view to that class.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Found through the id bottom_wrapper; only the field name is in camel case, so a search of the
   * layout must use the underscored id.
   */
  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final RoundedImageView ivWishImage;

  @NonNull
  public final LinearLayout llCuisineContainer;

  /**
   * Looked up by id like the other fields, so it is a descendant of the SwipeLayout root and not
   * the root itself.
   */
  @NonNull
  public final PercentRelativeLayout rlCenterView;

  @NonNull
  public final WorkSansTextView tvCuisineName;

  @NonNull
  public final WorkSansTextView tvDeleteBtn;

  @NonNull
  public final WorkSansTextView tvDistance;

  @NonNull
  public final WorkSansTextView tvPhotosCount;

  @NonNull
  public final WorkSansTextView tvRestaurantName;

  private ItemWishBinding(@NonNull SwipeLayout rootView, @NonNull LinearLayout bottomWrapper,
      @NonNull RoundedImageView ivWishImage, @NonNull LinearLayout llCuisineContainer,
      @NonNull PercentRelativeLayout rlCenterView, @NonNull WorkSansTextView tvCuisineName,
      @NonNull WorkSansTextView tvDeleteBtn, @NonNull WorkSansTextView tvDistance,
      @NonNull WorkSansTextView tvPhotosCount, @NonNull WorkSansTextView tvRestaurantName) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.ivWishImage = ivWishImage;
    this.llCuisineContainer = llCuisineContainer;
    this.rlCenterView = rlCenterView;
    this.tvCuisineName = tvCuisineName;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvDistance = tvDistance;
    this.tvPhotosCount = tvPhotosCount;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params matching that
    // parent; when attachToParent is true the view is added right after, and a null parent then
    // throws on addView.
    View root = inflater.inflate(R.layout.item_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the statements below, so the exception always names the earliest
    // missing view, even when several are absent.
    missingId: {
      // id is assigned before each lookup so that the error path after the block can report which
      // id failed.
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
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

      id = R.id.rlCenterView;
      PercentRelativeLayout rlCenterView = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterView == null) {
        break missingId;
      }

      id = R.id.tvCuisineName;
      WorkSansTextView tvCuisineName = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisineName == null) {
        break missingId;
      }

      id = R.id.tvDeleteBtn;
      WorkSansTextView tvDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBtn == null) {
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

      // The SwipeLayout cast runs only after all nine lookups succeed, so a root of the wrong
      // class surfaces as ClassCastException only when the children are all present.
      return new ItemWishBinding((SwipeLayout) rootView, bottomWrapper, ivWishImage,
          llCuisineContainer, rlCenterView, tvCuisineName, tvDeleteBtn, tvDistance, tvPhotosCount,
          tvRestaurantName);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message,
    // so the log shows the view's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
