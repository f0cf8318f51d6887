/*
 * Binds activity_paged_photo_gallery, whose root is itself an ImageViewerView with no required
 * children. bind casts the given view, and the root and imageViewerView fields both hold that same
 * object.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.gallery.ImageViewerView;

public final class ActivityPagedPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final ImageViewerView rootView;

  @NonNull
  public final ImageViewerView imageViewerView;

  private ActivityPagedPhotoGalleryBinding(@NonNull ImageViewerView rootView,
      @NonNull ImageViewerView imageViewerView) {
    this.rootView = rootView;
    this.imageViewerView = imageViewerView;
  }

  @Override
  @NonNull
  public ImageViewerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagedPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagedPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate returns the ImageViewerView root itself, which bind then casts.
    View root = inflater.inflate(R.layout.activity_paged_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagedPhotoGalleryBinding bind(@NonNull View rootView) {
    // The only check bind makes. With no child lookups there is no missing-id path, so null input
    // is the one failure it reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageViewerView. The same reference is used
    // for both constructor arguments.
    ImageViewerView imageViewerView = (ImageViewerView) rootView;

    return new ActivityPagedPhotoGalleryBinding((ImageViewerView) rootView, imageViewerView);
  }
}
