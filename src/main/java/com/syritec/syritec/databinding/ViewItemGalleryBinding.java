/*
 * Holds the progress bar and the ZoomableDraweeView of view_item_gallery, whose root must be a
 * FrameLayout. Both inflate forms inflate unattached, optionally call addView on the parent, and
 * delegate to bind. bind finds progress_bar before zmDraweeView, so if both are absent the
 * exception names only progress_bar.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.gallery.ZoomableDraweeView;

public final class ViewItemGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZoomableDraweeView zmDraweeView;

  private ViewItemGalleryBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ZoomableDraweeView zmDraweeView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.zmDraweeView = zmDraweeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater give the root parent's layout
    // params without adding it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zmDraweeView;
      ZoomableDraweeView zmDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (zmDraweeView == null) {
        break missingId;
      }

      // The cast comes after both lookups succeed, so a missing child is reported before a wrong
      // root type.
      return new ViewItemGalleryBinding((FrameLayout) rootView, progressBar, zmDraweeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
