/*
 * Turns the item_card_explore_detail layout into typed fields: inflate builds the view tree, and
 * bind fetches an ImageView, a RoundedImageView and six WorkSansTextView children from under the
 * RelativeLayout root. bind checks every child before the private constructor runs, so an instance
 * with a null field cannot be made, and nothing reassigns the fields afterward. getRoot returns
 * the RelativeLayout that the eight fields live under.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemCardExploreDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhotoCard;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final WorkSansTextView tvCuisine;

  @NonNull
  public final WorkSansTextView tvNopeTitle;

  @NonNull
  public final WorkSansTextView tvPhotoTitle;

  @NonNull
  public final WorkSansTextView tvSosoCount;

  @NonNull
  public final WorkSansTextView tvWowCount;

  @NonNull
  public final WorkSansTextView tvSyritecTitle;

  private ItemCardExploreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhotoCard, @NonNull RoundedImageView ivUserAvatar,
      @NonNull WorkSansTextView tvCuisine, @NonNull WorkSansTextView tvNopeTitle,
      @NonNull WorkSansTextView tvPhotoTitle, @NonNull WorkSansTextView tvSosoCount,
      @NonNull WorkSansTextView tvWowCount, @NonNull WorkSansTextView tvSyritecTitle) {
    // Stores references only; the views stay part of the inflated tree under rootView.
    this.rootView = rootView;
    this.ivPhotoCard = ivPhotoCard;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCuisine = tvCuisine;
    this.tvNopeTitle = tvNopeTitle;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvSosoCount = tvSosoCount;
    this.tvWowCount = tvWowCount;
    this.tvSyritecTitle = tvSyritecTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardExploreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardExploreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is passed as false, LayoutInflater returns the inflated root itself
    // rather than the parent, which is what bind expects; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_card_explore_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardExploreDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      // The lookups follow the field order, and id is updated before each one, so the first absent
      // view decides the error message.
      id = R.id.ivPhotoCard;
      ImageView ivPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoCard == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvCuisine;
      WorkSansTextView tvCuisine = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisine == null) {
        break missingId;
      }

      id = R.id.tvNopeTitle;
      WorkSansTextView tvNopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNopeTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      WorkSansTextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tvSosoCount;
      WorkSansTextView tvSosoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSosoCount == null) {
        break missingId;
      }

      id = R.id.tvWowCount;
      WorkSansTextView tvWowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWowCount == null) {
        break missingId;
      }

      id = R.id.tvSyritecTitle;
      WorkSansTextView tvSyritecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyritecTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; otherwise it throws
      // ClassCastException instead of the missing-view error.
      return new ItemCardExploreDetailBinding((RelativeLayout) rootView, ivPhotoCard, ivUserAvatar,
          tvCuisine, tvNopeTitle, tvPhotoTitle, tvSosoCount, tvWowCount, tvSyritecTitle);
    }
    // Example: with ivPhotoCard present but ivUserAvatar absent, the block exits after the second
    // step, id equals R.id.ivUserAvatar, and the NullPointerException message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
