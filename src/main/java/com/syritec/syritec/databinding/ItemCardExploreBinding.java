/*
 * Maps the item_card_explore layout onto typed fields: inflate creates the view tree, and bind
 * locates eight children beneath the CardView root (one SimpleDraweeView, one RoundedImageView and
 * six WorkSansTextView), then keeps them in final fields. Lookups run in declaration order and
 * stop at the first view not found, so a binding exists only when the whole set is present.
 * Callers reach the top-level view through getRoot, since rootView itself is private.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemCardExploreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView ivPhotoCard;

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

  private ItemCardExploreBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView ivPhotoCard, @NonNull RoundedImageView ivUserAvatar,
      @NonNull WorkSansTextView tvCuisine, @NonNull WorkSansTextView tvNopeTitle,
      @NonNull WorkSansTextView tvPhotoTitle, @NonNull WorkSansTextView tvSosoCount,
      @NonNull WorkSansTextView tvWowCount, @NonNull WorkSansTextView tvSyritecTitle) {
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that have no container yet; the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so inflation uses the parent only for
    // layout params and attaching happens in the next step; attachToParent true therefore requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_card_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardExploreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      // Each step writes id before calling findChildViewById, which searches the views below
      // rootView; the value left in id when a step breaks is the one the exception reports.
      id = R.id.ivPhotoCard;
      SimpleDraweeView ivPhotoCard = ViewBindings.findChildViewById(rootView, id);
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

      // rootView must be a CardView for this cast to succeed; with any other root type it throws
      // ClassCastException.
      return new ItemCardExploreBinding((CardView) rootView, ivPhotoCard, ivUserAvatar, tvCuisine,
          tvNopeTitle, tvPhotoTitle, tvSosoCount, tvWowCount, tvSyritecTitle);
    }
    // Example: if the first four lookups succeed and tvPhotoTitle is null, id is
    // R.id.tvPhotoTitle, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
