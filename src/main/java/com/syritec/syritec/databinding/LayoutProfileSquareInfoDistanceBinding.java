/*
 * Ties the three WorkSansTextView children of one inflated layout, whose root is a
 * SquareLinearLayout, to final fields. Both inflate methods end in bind. bind finds each child by
 * id in a fixed order and throws on the first one that is absent, so any returned object holds
 * every view non-null.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.SquareLinearLayout;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutProfileSquareInfoDistanceBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final WorkSansTextView tvDistance;

  @NonNull
  public final WorkSansTextView tvNearTitle;

  @NonNull
  public final WorkSansTextView tvUnit;

  /**
   * Private, so bind is the only way in and every argument has been checked before it gets here.
   */
  private LayoutProfileSquareInfoDistanceBinding(@NonNull SquareLinearLayout rootView,
      @NonNull WorkSansTextView tvDistance, @NonNull WorkSansTextView tvNearTitle,
      @NonNull WorkSansTextView tvUnit) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvNearTitle = tvNearTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSquareInfoDistanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSquareInfoDistanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the add is done by hand below, so parent only
    // supplies layout params. parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_profile_square_info_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSquareInfoDistanceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tvDistance;
      WorkSansTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvNearTitle;
      WorkSansTextView tvNearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNearTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      WorkSansTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a SquareLinearLayout.
      return new LayoutProfileSquareInfoDistanceBinding((SquareLinearLayout) rootView, tvDistance,
          tvNearTitle, tvUnit);
    }
    // Example: if tvDistance is found but tvNearTitle is not, id still holds R.id.tvNearTitle. The
    // message then names that entry in the package:id/tvNearTitle form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
