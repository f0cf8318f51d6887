/*
 * Connects the activity_image_filters layout to typed references. inflate builds the view tree,
 * and bind looks up four required children by id and keeps them, with the RelativeLayout root, in
 * final fields. Callers inflate or bind once and then read the public fields.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class ActivityImageFiltersBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it is given to RelativeLayout, so the layout's root
   * must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout crop;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final HorizontalScrollView hsvFiltersContainer;

  @NonNull
  public final LinearLayout llFiltersContainer;

  private ActivityImageFiltersBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout crop,
      @NonNull FrameLayout flImageContainer, @NonNull HorizontalScrollView hsvFiltersContainer,
      @NonNull LinearLayout llFiltersContainer) {
    this.rootView = rootView;
    this.crop = crop;
    this.flImageContainer = flImageContainer;
    this.hsvFiltersContainer = hsvFiltersContainer;
    this.llFiltersContainer = llFiltersContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so here the parent only supplies
    // layout params. The add happens below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order crop, fl_image_container, hsv_filters_container,
    // ll_filters_container. If crop exists but fl_image_container does not, id holds
    // R.id.fl_image_container when the block is left, and the message names it.
    missingId: {
      id = R.id.crop;
      LinearLayout crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.fl_image_container;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.hsv_filters_container;
      HorizontalScrollView hsvFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (hsvFiltersContainer == null) {
        break missingId;
      }

      id = R.id.ll_filters_container;
      LinearLayout llFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFiltersContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityImageFiltersBinding((RelativeLayout) rootView, crop, flImageContainer,
          hsvFiltersContainer, llFiltersContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
