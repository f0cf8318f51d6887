/*
 * Binds the six children of view_chosen_photo_item: the pending and photo images, an overlay
 * layout, an upload progress bar, a selection frame and a delete-photo view. inflate adds the
 * layout into the given parent and binds against that parent, so the parent becomes the root and
 * must be non-null. bind tries the ids in field order, and the first lookup that fails ends the
 * block, so later views are never searched.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;

public final class ViewChosenPhotoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPending;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final RelativeLayout photoOverlay;

  @NonNull
  public final ProgressBar progressBarUploading;

  @NonNull
  public final View selectionFrame;

  @NonNull
  public final View viewDeletePhoto;

  private ViewChosenPhotoItemBinding(@NonNull View rootView, @NonNull ImageView ivPending,
      @NonNull RoundedImageView ivPhoto, @NonNull RelativeLayout photoOverlay,
      @NonNull ProgressBar progressBarUploading, @NonNull View selectionFrame,
      @NonNull View viewDeletePhoto) {
    this.rootView = rootView;
    this.ivPending = ivPending;
    this.ivPhoto = ivPhoto;
    this.photoOverlay = photoOverlay;
    this.progressBarUploading = progressBarUploading;
    this.selectionFrame = selectionFrame;
    this.viewDeletePhoto = viewDeletePhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChosenPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to it, and its
    // return value is unused because bind reads them back from parent.
    inflater.inflate(R.layout.view_chosen_photo_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChosenPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pending;
      ImageView ivPending = ViewBindings.findChildViewById(rootView, id);
      if (ivPending == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // findChildViewById returns a generic type that is cast at this assignment, so a view with
      // this id must be a RoundedImageView; any other type throws ClassCastException rather than
      // yielding null.
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.photo_overlay;
      RelativeLayout photoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (photoOverlay == null) {
        break missingId;
      }

      id = R.id.progress_bar_uploading;
      ProgressBar progressBarUploading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUploading == null) {
        break missingId;
      }

      id = R.id.selection_frame;
      // selectionFrame and viewDeletePhoto are typed only as View, so a view of any kind with
      // these ids passes.
      View selectionFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectionFrame == null) {
        break missingId;
      }

      id = R.id.view_delete_photo;
      View viewDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewDeletePhoto == null) {
        break missingId;
      }

      // The views are passed in field order, and rootView is passed uncast.
      return new ViewChosenPhotoItemBinding(rootView, ivPending, ivPhoto, photoOverlay,
          progressBarUploading, selectionFrame, viewDeletePhoto);
    }
    // getResourceName gives "package:type/entry", e.g. "com.syritec.syritec:id/iv_photo" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
