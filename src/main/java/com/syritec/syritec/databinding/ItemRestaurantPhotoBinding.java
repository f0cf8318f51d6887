/*
 * Binds the item_restaurant_photo layout, whose RelativeLayout root must contain one ImageView
 * with id ivPhotoCard. The inflate overloads inflate the layout and call bind. bind finds that
 * child or throws a NullPointerException naming the missing id.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class ItemRestaurantPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhotoCard;

  private ItemRestaurantPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhotoCard) {
    this.rootView = rootView;
    this.ivPhotoCard = ivPhotoCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams here, then attaches through addView when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_restaurant_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivPhotoCard;
      // With a single lookup, the message on failure always names ivPhotoCard.
      ImageView ivPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoCard == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemRestaurantPhotoBinding((RelativeLayout) rootView, ivPhotoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
