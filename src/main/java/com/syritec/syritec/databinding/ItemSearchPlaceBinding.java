/*
 * Binds the item_search_place layout: an avatar and four text views under a RelativeLayout root.
 * The inflate overloads inflate the layout and delegate to bind. bind looks up five children, and
 * any absence throws a NullPointerException with the missing id's name. rlCenterView gets no
 * lookup and is set to the root itself, so it and getRoot return the same view.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemSearchPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivRestaurantAvatar;

  /**
   * The same instance as rootView, set in bind without any search.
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

  private ItemSearchPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivRestaurantAvatar, @NonNull RelativeLayout rlCenterView,
      @NonNull WorkSansTextView tvDescription, @NonNull WorkSansTextView tvDistance,
      @NonNull WorkSansTextView tvRestAddress, @NonNull WorkSansTextView tvTitle) {
    this.rootView = rootView;
    this.ivRestaurantAvatar = ivRestaurantAvatar;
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
  public static ItemSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams, then attaches via addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPlaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_restaurant_avatar;
      SimpleDraweeView ivRestaurantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantAvatar == null) {
        break missingId;
      }

      // Takes the root itself rather than searching for a child, so this step cannot fail with a
      // missing id. It throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlCenterView = (RelativeLayout) rootView;

      // id is reassigned before each lookup, so it always matches the view just searched for when
      // a break occurs.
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

      id = R.id.tv_title;
      WorkSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new ItemSearchPlaceBinding((RelativeLayout) rootView, ivRestaurantAvatar,
          rlCenterView, tvDescription, tvDistance, tvRestAddress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
