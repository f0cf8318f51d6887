/*
 * Binds the photo-editing tutorial overlay in R.layout.dialog_edit_photo_tutorial. It holds a
 * RelativeLayout root, a plain View, three ImageViews and three FrameLayouts. The inflate
 * overloads inflate that layout and call bind, which finds the seven children by id one after
 * another and throws a NullPointerException naming the first missing one. A returned binding
 * therefore has every field set.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class DialogEditPhotoTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view placed under R.id.emptyCenterView in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View emptyCenterView;

  @NonNull
  public final ImageView ivArrowCaption;

  @NonNull
  public final ImageView ivArrowFilter;

  @NonNull
  public final ImageView ivArrowStickers;

  /**
   * tvCaption, tvFilters and tvStickers are FrameLayout references. findChildViewById is generic,
   * so a layout element of another type under these ids surfaces as a ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final FrameLayout tvCaption;

  @NonNull
  public final FrameLayout tvFilters;

  @NonNull
  public final FrameLayout tvStickers;

  /**
   * Several parameters share the ImageView or FrameLayout type, so the argument order in bind must
   * match this list exactly; a swapped pair compiles and binds the wrong views.
   */
  private DialogEditPhotoTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull View emptyCenterView, @NonNull ImageView ivArrowCaption,
      @NonNull ImageView ivArrowFilter, @NonNull ImageView ivArrowStickers,
      @NonNull FrameLayout tvCaption, @NonNull FrameLayout tvFilters,
      @NonNull FrameLayout tvStickers) {
    this.rootView = rootView;
    this.emptyCenterView = emptyCenterView;
    this.ivArrowCaption = ivArrowCaption;
    this.ivArrowFilter = ivArrowFilter;
    this.ivArrowStickers = ivArrowStickers;
    this.tvCaption = tvCaption;
    this.tvFilters = tvFilters;
    this.tvStickers = tvStickers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPhotoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPhotoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_photo_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPhotoTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break reports the right one. For example, if
      // only tv_filters is absent, the first five lookups succeed and the message names
      // tv_filters.
      id = R.id.emptyCenterView;
      View emptyCenterView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCenterView == null) {
        break missingId;
      }

      id = R.id.ivArrowCaption;
      ImageView ivArrowCaption = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCaption == null) {
        break missingId;
      }

      id = R.id.ivArrowFilter;
      ImageView ivArrowFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFilter == null) {
        break missingId;
      }

      id = R.id.ivArrowStickers;
      ImageView ivArrowStickers = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStickers == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      FrameLayout tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_filters;
      FrameLayout tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tv_stickers;
      FrameLayout tvStickers = ViewBindings.findChildViewById(rootView, id);
      if (tvStickers == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new DialogEditPhotoTutorialBinding((RelativeLayout) rootView, emptyCenterView,
          ivArrowCaption, ivArrowFilter, ivArrowStickers, tvCaption, tvFilters, tvStickers);
    }
    // Reached only through a break, so id holds the one lookup that returned null, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
