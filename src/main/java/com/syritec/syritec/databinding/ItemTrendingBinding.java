/*
 * Binds the item_trending layout, whose RelativeLayout root contains a photo, an avatar and two
 * text views. inflate creates the tree and passes its root to bind. bind resolves the four
 * children in a fixed order and throws on the first one it cannot find. A returned binding
 * therefore has all four fields non-null and tied to that root.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemTrendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivTrendingPhoto;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final WorkSansTextView tvCuisineNameT;

  @NonNull
  public final WorkSansTextView tvRestaurantNameT;

  /**
   * Fields are assigned once here and are final, so a binding cannot be pointed at another tree
   * later.
   */
  private ItemTrendingBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivTrendingPhoto, @NonNull RoundedImageView ivUserAvatar,
      @NonNull WorkSansTextView tvCuisineNameT, @NonNull WorkSansTextView tvRestaurantNameT) {
    this.rootView = rootView;
    this.ivTrendingPhoto = ivTrendingPhoto;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCuisineNameT = tvCuisineNameT;
    this.tvRestaurantNameT = tvRestaurantNameT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root instead of the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.item_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run photo, avatar, cuisine text, restaurant text; this order decides which id is
      // reported when more than one is missing.
      id = R.id.ivTrendingPhoto;
      SimpleDraweeView ivTrendingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendingPhoto == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvCuisineNameT;
      WorkSansTextView tvCuisineNameT = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisineNameT == null) {
        break missingId;
      }

      id = R.id.tvRestaurantNameT;
      WorkSansTextView tvRestaurantNameT = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantNameT == null) {
        break missingId;
      }

      // All lookups succeeded at this point. The cast needs the root to be a RelativeLayout.
      return new ItemTrendingBinding((RelativeLayout) rootView, ivTrendingPhoto, ivUserAvatar,
          tvCuisineNameT, tvRestaurantNameT);
    }
    // If both the photo and the avatar were absent, only the photo's name appears, because the
    // block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
