/*
 * Binds R.layout.device_gallery_take_photo_item, whose root view is itself an ImageButton. Because
 * the button is the root, bind does no child lookup: it rejects a null view and then uses the same
 * object as both the root and ibTakePhoto.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;

public final class DeviceGalleryTakePhotoItemBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton ibTakePhoto;

  private DeviceGalleryTakePhotoItemBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton ibTakePhoto) {
    this.rootView = rootView;
    this.ibTakePhoto = ibTakePhoto;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceGalleryTakePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceGalleryTakePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_gallery_take_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGalleryTakePhotoItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ibTakePhoto and rootView are the same instance, so a listener or state set through one is
    // seen through the other.
    ImageButton ibTakePhoto = (ImageButton) rootView;

    // A root of any type other than ImageButton fails this cast with ClassCastException.
    return new DeviceGalleryTakePhotoItemBinding((ImageButton) rootView, ibTakePhoto);
  }
}
