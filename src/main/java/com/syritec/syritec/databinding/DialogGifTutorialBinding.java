/*
 * Binds the dialog_gif_tutorial layout: a FrameLayout root holding a single Fresco
 * SimpleDraweeView. inflate passes the new tree to bind. bind resolves that one child by ID before
 * constructing the binding.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;

public final class DialogGifTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivGifView;

  private DialogGifTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivGifView) {
    this.rootView = rootView;
    this.ivGifView = ivGifView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGifTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only; attaching happens through addView and needs a
   * non-null parent.
   */
  @NonNull
  public static DialogGifTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gif_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGifTutorialBinding bind(@NonNull View rootView) {
    // Only one lookup is made, so on failure id always names ivGifView.
    int id;
    missingId: {
      id = R.id.ivGifView;
      SimpleDraweeView ivGifView = ViewBindings.findChildViewById(rootView, id);
      if (ivGifView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DialogGifTutorialBinding((FrameLayout) rootView, ivGifView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
