/*
 * Holds the ImageButton ib_new_photo inside view_new_photo_item, whose root must be a FrameLayout.
 * Its own inflate methods create it on its own, and ViewPhotoListBinding also binds it onto an
 * existing view by passing a found child to bind.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class ViewNewPhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibNewPhoto;

  private ViewNewPhotoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibNewPhoto) {
    this.rootView = rootView;
    this.ibNewPhoto = ibNewPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_new_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ib_new_photo is the only required child, and a root without it throws naming this id.
      id = R.id.ib_new_photo;
      ImageButton ibNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibNewPhoto == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast, including views handed in by
      // ViewPhotoListBinding.
      return new ViewNewPhotoItemBinding((FrameLayout) rootView, ibNewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
