/*
 * Binds the item_search_cuisine layout to typed fields for its avatar, cuisine container and four
 * text views. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * six children by their snake_case ids, stops at the first missing one and throws a
 * NullPointerException naming it. rlCenterView is never looked up: bind passes the RelativeLayout
 * root for both rootView and rlCenterView, so the two fields hold the same object.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemSearchCuisineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A SimpleDraweeView from Fresco. The lookup for R.id.iv_restaurant_avatar casts to it at
   * assignment, so a view of another class fails there.
   */
  @NonNull
  public final SimpleDraweeView ivRestaurantAvatar;

  @NonNull
  public final LinearLayout llCuisineContainer;

  /**
   * Same object as the root, so changes made through this field affect the whole item, not an
   * inner child.
   */
  @NonNull
  public final RelativeLayout rlCenterView;

  @NonNull
  public final WorkSansTextView tvDescription;

  @NonNull
  public final WorkSansTextView tvDistance;

  @NonNull
  public final WorkSansTextView tvRestAddress;

  @NonNull
  public final WorkSansTextView tvTitle;

  /**
   * Private, so only bind builds instances, after all six lookups have succeeded.
   */
  private ItemSearchCuisineBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivRestaurantAvatar, @NonNull LinearLayout llCuisineContainer,
      @NonNull RelativeLayout rlCenterView, @NonNull WorkSansTextView tvDescription,
      @NonNull WorkSansTextView tvDistance, @NonNull WorkSansTextView tvRestAddress,
      @NonNull WorkSansTextView tvTitle) {
    this.rootView = rootView;
    this.ivRestaurantAvatar = ivRestaurantAvatar;
    this.llCuisineContainer = llCuisineContainer;
    this.rlCenterView = rlCenterView;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvRestAddress = tvRestAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCuisineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCuisineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root gets LayoutParams from parent, then adds it with
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_cuisine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCuisineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Field names are camelCase forms of these ids, so a search for a field name will not match
      // the id text.
      id = R.id.iv_restaurant_avatar;
      SimpleDraweeView ivRestaurantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cuisine_container;
      LinearLayout llCuisineContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCuisineContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      WorkSansTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      WorkSansTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_rest_address;
      WorkSansTextView tvRestAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRestAddress == null) {
        break missingId;
      }

      // tv_title is the last lookup, so any earlier missing view is reported first.
      id = R.id.tv_title;
      WorkSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice to fill both rootView and rlCenterView. A root that is not a
      // RelativeLayout throws ClassCastException.
      return new ItemSearchCuisineBinding((RelativeLayout) rootView, ivRestaurantAvatar,
          llCuisineContainer, (RelativeLayout) rootView, tvDescription, tvDistance, tvRestAddress,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
