/*
 * Binds the activity_edit_image layout: a garbage icon, a layers FrameLayout, a StickersView, a
 * Fresco SimpleDraweeView and four WorkSansTextView labels under a RelativeLayout root. inflate
 * builds the tree and always ends in bind, which resolves eight children in order. In the returned
 * holder, rlEditImageContainer and the private root refer to the same view. Any absent child stops
 * binding with an exception naming its id.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.stickers.motionviews.widget.StickersView;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ActivityEditImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGarbage;

  @NonNull
  public final FrameLayout layersContainer;

  @NonNull
  public final StickersView mainMotionView;

  /**
   * Set in bind to the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlEditImageContainer;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final WorkSansTextView tvCaption;

  @NonNull
  public final WorkSansTextView tvFilters;

  @NonNull
  public final WorkSansTextView tvPostCaption;

  @NonNull
  public final WorkSansTextView tvStickers;

  private ActivityEditImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGarbage,
      @NonNull FrameLayout layersContainer, @NonNull StickersView mainMotionView,
      @NonNull RelativeLayout rlEditImageContainer, @NonNull SimpleDraweeView sdvImage,
      @NonNull WorkSansTextView tvCaption, @NonNull WorkSansTextView tvFilters,
      @NonNull WorkSansTextView tvPostCaption, @NonNull WorkSansTextView tvStickers) {
    this.rootView = rootView;
    this.ivGarbage = ivGarbage;
    this.layersContainer = layersContainer;
    this.mainMotionView = mainMotionView;
    this.rlEditImageContainer = rlEditImageContainer;
    this.sdvImage = sdvImage;
    this.tvCaption = tvCaption;
    this.tvFilters = tvFilters;
    this.tvPostCaption = tvPostCaption;
    this.tvStickers = tvStickers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. Attaching is done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each of the eight lookups, so if layers_container is the first absent
      // view the exception names layers_container.
      id = R.id.iv_garbage;
      ImageView ivGarbage = ViewBindings.findChildViewById(rootView, id);
      if (ivGarbage == null) {
        break missingId;
      }

      id = R.id.layers_container;
      FrameLayout layersContainer = ViewBindings.findChildViewById(rootView, id);
      if (layersContainer == null) {
        break missingId;
      }

      id = R.id.main_motion_view;
      StickersView mainMotionView = ViewBindings.findChildViewById(rootView, id);
      if (mainMotionView == null) {
        break missingId;
      }

      // The container is the layout's root element, so it is taken from rootView by a cast instead
      // of a lookup below the root. No id is set here, so a wrong root type throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout rlEditImageContainer = (RelativeLayout) rootView;

      // id moves on past the cast, so a missing sdv_image is reported under its own id.
      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      WorkSansTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_filters;
      WorkSansTextView tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tv_post_caption;
      WorkSansTextView tvPostCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCaption == null) {
        break missingId;
      }

      id = R.id.tv_stickers;
      WorkSansTextView tvStickers = ViewBindings.findChildViewById(rootView, id);
      if (tvStickers == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts give the same RelativeLayout, so the
      // first two constructor arguments are one object.
      return new ActivityEditImageBinding((RelativeLayout) rootView, ivGarbage, layersContainer,
          mainMotionView, rlEditImageContainer, sdvImage, tvCaption, tvFilters, tvPostCaption,
          tvStickers);
    }
    // This runs only after a break, using the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
