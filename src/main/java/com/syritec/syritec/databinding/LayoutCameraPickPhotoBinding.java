/*
 * Binds the camera photo-pick layout, whose root is a LinearLayout, exposing the camera container,
 * two banner views and a detected-text label as typed final fields. Inflation always goes through
 * bind, which checks the four ids in declaration order and stops at the first one it cannot find.
 * On success it builds the binding through the private constructor. On failure it throws a
 * NullPointerException naming the missing resource, so the fields are never null once a binding
 * exists.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutCameraPickPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final RelativeLayout photoPickGeoBanner;

  @NonNull
  public final FrameLayout photoPickLimitBanner;

  @NonNull
  public final WorkSansTextView tvDetected;

  private LayoutCameraPickPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCameraContainer, @NonNull RelativeLayout photoPickGeoBanner,
      @NonNull FrameLayout photoPickLimitBanner, @NonNull WorkSansTextView tvDetected) {
    this.rootView = rootView;
    this.flCameraContainer = flCameraContainer;
    this.photoPickGeoBanner = photoPickGeoBanner;
    this.photoPickLimitBanner = photoPickLimitBanner;
    this.tvDetected = tvDetected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterward, so root always refers to
    // the layout root. The parent, if given, only supplies layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_camera_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraPickPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found. If photoPickLimitBanner is missing, the message names R.id.photoPickLimitBanner and
    // tvDetected is never looked up.
    missingId: {
      id = R.id.fl_camera_container;
      FrameLayout flCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraContainer == null) {
        break missingId;
      }

      id = R.id.photoPickGeoBanner;
      RelativeLayout photoPickGeoBanner = ViewBindings.findChildViewById(rootView, id);
      if (photoPickGeoBanner == null) {
        break missingId;
      }

      id = R.id.photoPickLimitBanner;
      FrameLayout photoPickLimitBanner = ViewBindings.findChildViewById(rootView, id);
      if (photoPickLimitBanner == null) {
        break missingId;
      }

      id = R.id.tvDetected;
      WorkSansTextView tvDetected = ViewBindings.findChildViewById(rootView, id);
      if (tvDetected == null) {
        break missingId;
      }

      return new LayoutCameraPickPhotoBinding((LinearLayout) rootView, flCameraContainer,
          photoPickGeoBanner, photoPickLimitBanner, tvDetected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
