/*
 * Wraps the dialog_explore_wish_tutorial layout, whose root is a RelativeLayout holding an arrow
 * image and a title text. inflate builds the view tree and hands it to bind. bind resolves both
 * children by ID before constructing the binding, so callers get either a fully populated instance
 * or an exception.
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
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class DialogExploreWishTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowWishTut;

  @NonNull
  public final WorkSansTextView tvWishTutTitle;

  private DialogExploreWishTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowWishTut, @NonNull WorkSansTextView tvWishTutTitle) {
    this.rootView = rootView;
    this.ivArrowWishTut = ivArrowWishTut;
    this.tvWishTutTitle = tvWishTutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExploreWishTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches inside the inflater. When attachToParent is true, the parent must be
   * non-null because the view is added with addView.
   */
  @NonNull
  public static DialogExploreWishTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_explore_wish_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExploreWishTutorialBinding bind(@NonNull View rootView) {
    // The two lookups run in order, and id is updated before each one. A missing arrow is reported
    // even when the title is also absent.
    int id;
    missingId: {
      id = R.id.ivArrowWishTut;
      ImageView ivArrowWishTut = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowWishTut == null) {
        break missingId;
      }

      id = R.id.tvWishTutTitle;
      WorkSansTextView tvWishTutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWishTutTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new DialogExploreWishTutorialBinding((RelativeLayout) rootView, ivArrowWishTut,
          tvWishTutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
