/*
 * Binds the activity_rotate_image layout, made of a RotateImageView and a seek bar under a
 * RelativeLayout root, to typed fields. inflate builds the tree and passes it to bind. bind checks
 * both children in order and throws a NullPointerException naming the first missing one. Otherwise
 * it returns an instance holding them.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.RotateImageView;

public final class ActivityRotateImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RotateImageView rotateImageView;

  @NonNull
  public final AppCompatSeekBar sbRotationAngle;

  /**
   * Private; bind supplies both children only after checking each is non-null.
   */
  private ActivityRotateImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RotateImageView rotateImageView, @NonNull AppCompatSeekBar sbRotationAngle) {
    this.rootView = rootView;
    this.rotateImageView = rotateImageView;
    this.sbRotationAngle = sbRotationAngle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRotateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRotateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent because attachToRoot is false; a given parent
    // only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_rotate_image, parent, false);
    // Callers passing true must also pass a parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRotateImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The snake_case id rotate_image_view backs the camelCase field rotateImageView, and a
      // failure message shows the snake_case resource name.
      id = R.id.rotate_image_view;
      RotateImageView rotateImageView = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageView == null) {
        break missingId;
      }

      id = R.id.sb_rotation_angle;
      AppCompatSeekBar sbRotationAngle = ViewBindings.findChildViewById(rootView, id);
      if (sbRotationAngle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityRotateImageBinding((RelativeLayout) rootView, rotateImageView,
          sbRotationAngle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
