/*
 * Binds the activity_crop_image layout, exposing a UCropView crop area, two image views and a
 * horizontal scroll view under a RelativeLayout root. Both inflate overloads end in bind. bind
 * looks up the four children in a fixed order and throws on the first one absent, so a partly
 * filled holder is never returned.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.view.UCropView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.imageviews.AspectRatioImageView;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the uCrop library's UCropView, so callers reach its cropping API straight from this
   * field.
   */
  @NonNull
  public final UCropView cropView;

  @NonNull
  public final AspectRatioImageView ivOneOne;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final HorizontalScrollView scrollView;

  private ActivityCropImageBinding(@NonNull RelativeLayout rootView, @NonNull UCropView cropView,
      @NonNull AspectRatioImageView ivOneOne, @NonNull ImageView ivOriginal,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.ivOneOne = ivOneOne;
    this.ivOriginal = ivOriginal;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root and not the parent. When
    // attaching is asked for, it is done by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order is crop_view, iv_one_one, iv_original, scroll_view. If both iv_original
      // and scroll_view are gone, only iv_original is named in the error.
      id = R.id.crop_view;
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.iv_one_one;
      AspectRatioImageView ivOneOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOneOne == null) {
        break missingId;
      }

      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new ActivityCropImageBinding((RelativeLayout) rootView, cropView, ivOneOne, ivOriginal,
          scrollView);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
