/*
 * Binds view_photo_list against a parent and wraps its btn_add_photo child in a nested
 * ViewNewPhotoItemBinding. inflate adds the layout into the non-null parent and binds that parent,
 * which becomes the root.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class ViewPhotoListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewNewPhotoItemBinding btnAddPhoto;

  private ViewPhotoListBinding(@NonNull View rootView,
      @NonNull ViewNewPhotoItemBinding btnAddPhoto) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_photo_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPhotoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_photo;
      // The child is found as a plain View because the nested bind checks its type.
      View btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }
      // The nested bind requires this view to be a FrameLayout that holds ib_new_photo. Its
      // failures throw from inside ViewNewPhotoItemBinding.bind, naming ib_new_photo, and never
      // reach this method's own message.
      ViewNewPhotoItemBinding btnAddPhoto1 = ViewNewPhotoItemBinding.bind(btnAddPhoto);

      return new ViewPhotoListBinding(rootView, btnAddPhoto1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
