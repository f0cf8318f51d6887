/*
 * Wraps an inflated item_favorite_palce layout, giving typed access to its LinearLayout root and
 * ten children: two image views, a container LinearLayout and seven WorkSansTextViews. Views come
 * in either through inflate, which inflates and optionally attaches before calling bind, or by
 * passing an existing view to bind. bind checks the children in a fixed order and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * absent ID, so every field of a returned binding is non-null.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemFavoritePalceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentBtn;

  @NonNull
  public final ImageView ivFavoriteBtn;

  /**
   * Typed as LinearLayout, so its child-management methods are reachable without a cast.
   */
  @NonNull
  public final LinearLayout llPicturesContainer;

  @NonNull
  public final WorkSansTextView tvCommentsCount;

  @NonNull
  public final WorkSansTextView tvCoolCount;

  @NonNull
  public final WorkSansTextView tvCuisine;

  @NonNull
  public final WorkSansTextView tvLocation;

  @NonNull
  public final WorkSansTextView tvPhotosCount;

  @NonNull
  public final WorkSansTextView tvRestaurantName;

  @NonNull
  public final WorkSansTextView tvSyritecCount;

  private ItemFavoritePalceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentBtn, @NonNull ImageView ivFavoriteBtn,
      @NonNull LinearLayout llPicturesContainer, @NonNull WorkSansTextView tvCommentsCount,
      @NonNull WorkSansTextView tvCoolCount, @NonNull WorkSansTextView tvCuisine,
      @NonNull WorkSansTextView tvLocation, @NonNull WorkSansTextView tvPhotosCount,
      @NonNull WorkSansTextView tvRestaurantName, @NonNull WorkSansTextView tvSyritecCount) {
    this.rootView = rootView;
    this.ivCommentBtn = ivCommentBtn;
    this.ivFavoriteBtn = ivFavoriteBtn;
    this.llPicturesContainer = llPicturesContainer;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCoolCount = tvCoolCount;
    this.tvCuisine = tvCuisine;
    this.tvLocation = tvLocation;
    this.tvPhotosCount = tvPhotosCount;
    this.tvRestaurantName = tvRestaurantName;
    this.tvSyritecCount = tvSyritecCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritePalceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false, so
    // the returned root is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritePalceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent still lets it build the root's layout
    // params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_favorite_palce, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritePalceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id at the lookup that just failed; for instance, if tvCuisine and
    // tvLocation were both absent, id stays R.id.tvCuisine, the message names only that one, and
    // tvLocation is never searched for.
    missingId: {
      id = R.id.ivCommentBtn;
      ImageView ivCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentBtn == null) {
        break missingId;
      }

      id = R.id.ivFavoriteBtn;
      ImageView ivFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.llPicturesContainer;
      LinearLayout llPicturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPicturesContainer == null) {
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

      // Runs only after all ten lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemFavoritePalceBinding((LinearLayout) rootView, ivCommentBtn, ivFavoriteBtn,
          llPicturesContainer, tvCommentsCount, tvCoolCount, tvCuisine, tvLocation, tvPhotosCount,
          tvRestaurantName, tvSyritecCount);
    }
    // The readable resource name of the failed id, so the error names the view instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
