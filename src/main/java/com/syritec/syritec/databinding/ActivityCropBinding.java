/*
 * Binds the activity_crop layout, whose only required child is a FrameLayout fragment holder.
 * inflate creates the tree and passes it to bind. bind finds the holder below the root and wraps
 * both the FrameLayout root and the holder.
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

import com.syritec.syritec.R;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentHolder;

  private ActivityCropBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentHolder) {
    this.rootView = rootView;
    this.flFragmentHolder = flFragmentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because an attaching inflate returns the parent, and bind
    // needs the layout's own root. The parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl_fragment_holder;
      FrameLayout flFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentHolder == null) {
        break missingId;
      }

      // Both the root and its single child must be FrameLayouts; any other root type fails here
      // with ClassCastException.
      return new ActivityCropBinding((FrameLayout) rootView, flFragmentHolder);
    }
    // With a single lookup, id can only be R.id.fl_fragment_holder at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
