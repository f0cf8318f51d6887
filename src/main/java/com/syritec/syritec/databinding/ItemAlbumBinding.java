/*
 * Wraps an inflated item_album layout: inflate creates the view tree and hands its root to bind,
 * which looks up the ImageView and the two WorkSansTextView children and keeps them, with the
 * LinearLayout root, in final fields. The constructor is private, so bind is the only way an
 * instance is made, and no instance exists with a missing view.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final WorkSansTextView tvAlbumName;

  @NonNull
  public final WorkSansTextView tvPhotosCount;

  private ItemAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull WorkSansTextView tvAlbumName, @NonNull WorkSansTextView tvPhotosCount) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvPhotosCount = tvPhotosCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent LayoutParams are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterward, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      WorkSansTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvPhotosCount;
      WorkSansTextView tvPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosCount == null) {
        break missingId;
      }

      return new ItemAlbumBinding((LinearLayout) rootView, ivAlbum, tvAlbumName, tvPhotosCount);
    }
    // Example: if ivAlbum and tvAlbumName are found but tvPhotosCount is not, id still holds
    // R.id.tvPhotosCount, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
