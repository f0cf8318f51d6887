/*
 * Wraps an inflated item_favorite_other_post layout, a LinearLayout root holding two image views,
 * two nested linear layouts and six WorkSansTextViews, behind typed final fields. inflate builds
 * the view tree and, only when asked, adds it to the given parent before handing the root to bind;
 * bind can also be called directly on a view inflated elsewhere. All ten children must be present:
 * bind looks them up one by one and constructs the binding only after every lookup succeeds, so
 * callers never get a partly filled instance.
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

public final class ItemFavoriteOtherPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPostEditBtn;

  @NonNull
  public final ImageView ivPostKind;

  /**
   * Typed as LinearLayout, so its child-management methods are available without a cast; the
   * binding itself only holds the reference.
   */
  @NonNull
  public final LinearLayout llPicturesContainer;

  @NonNull
  public final LinearLayout llPostEditBtnContainer;

  @NonNull
  public final WorkSansTextView tvCommentsCount;

  @NonNull
  public final WorkSansTextView tvCoolCount;

  @NonNull
  public final WorkSansTextView tvPhotosCount;

  @NonNull
  public final WorkSansTextView tvPostDescription;

  @NonNull
  public final WorkSansTextView tvPostKind;

  @NonNull
  public final WorkSansTextView tvSyritecCount;

  private ItemFavoriteOtherPostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPostEditBtn, @NonNull ImageView ivPostKind,
      @NonNull LinearLayout llPicturesContainer, @NonNull LinearLayout llPostEditBtnContainer,
      @NonNull WorkSansTextView tvCommentsCount, @NonNull WorkSansTextView tvCoolCount,
      @NonNull WorkSansTextView tvPhotosCount, @NonNull WorkSansTextView tvPostDescription,
      @NonNull WorkSansTextView tvPostKind, @NonNull WorkSansTextView tvSyritecCount) {
    this.rootView = rootView;
    this.ivPostEditBtn = ivPostEditBtn;
    this.ivPostKind = ivPostKind;
    this.llPicturesContainer = llPicturesContainer;
    this.llPostEditBtnContainer = llPostEditBtnContainer;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCoolCount = tvCoolCount;
    this.tvPhotosCount = tvPhotosCount;
    this.tvPostDescription = tvPostDescription;
    this.tvPostKind = tvPostKind;
    this.tvSyritecCount = tvSyritecCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteOtherPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes have no parent to build layout
    // params from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteOtherPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view itself; a non-null parent only
    // supplies layout params, and the attach is done explicitly below.
    View root = inflater.inflate(R.layout.item_favorite_other_post, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteOtherPostBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With ten lookups, the first absent child ends the search: if tvCoolCount were absent, id
    // would be R.id.tvCoolCount when the block is left, and the four text views after it would not
    // be looked up.
    missingId: {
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

      id = R.id.llPicturesContainer;
      LinearLayout llPicturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPicturesContainer == null) {
        break missingId;
      }

      id = R.id.llPostEditBtnContainer;
      LinearLayout llPostEditBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostEditBtnContainer == null) {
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

      id = R.id.tvSyritecCount;
      WorkSansTextView tvSyritecCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSyritecCount == null) {
        break missingId;
      }

      // Runs only after every child was found; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemFavoriteOtherPostBinding((LinearLayout) rootView, ivPostEditBtn, ivPostKind,
          llPicturesContainer, llPostEditBtnContainer, tvCommentsCount, tvCoolCount, tvPhotosCount,
          tvPostDescription, tvPostKind, tvSyritecCount);
    }
    // The numeric id is turned into its resource name, so the message below names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
