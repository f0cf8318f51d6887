/*
 * Binds the favorite placeholder layout, a RelativeLayout root with one ImageView, to a typed
 * field. The inflate overloads pass the inflated tree to bind. bind looks up the star image by id
 * and either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class LayoutFavoritePlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStar;

  private LayoutFavoritePlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStar) {
    this.rootView = rootView;
    this.ivStar = ivStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoritePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoritePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind always receives the layout root; a non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_favorite_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoritePlaceholderBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block. The null check throws directly, and
    // the cast below runs only after the lookup succeeds.
    int id = R.id.ivStar;
    ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
    if (ivStar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutFavoritePlaceholderBinding((RelativeLayout) rootView, ivStar);
  }
}
