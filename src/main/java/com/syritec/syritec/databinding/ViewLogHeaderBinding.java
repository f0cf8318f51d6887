/*
 * Binds ten views of view_log_header, a header rooted in a PercentRelativeLayout. These are a
 * cuisine/city container, pin and post-kind icons, a SquareProfileInfoView date block, a center
 * layout, and text views for cuisine, date, location, post kind and restaurant name. inflate
 * creates the header unattached, adds it to the parent if asked, and passes it to bind. bind
 * resolves all ten children before the constructor runs, so no partly filled holder can exist, and
 * it casts the root only at the end.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.SquareProfileInfoView;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ViewLogHeaderBinding implements ViewBinding {
  /**
   * The field is typed as PercentRelativeLayout so that getRoot returns the subclass and callers
   * need no cast.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final LinearLayout cuisineCityContainer;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivPostKind;

  /**
   * llDate is typed SquareProfileInfoView, so the view under that id must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SquareProfileInfoView llDate;

  @NonNull
  public final RelativeLayout rlCenterView;

  @NonNull
  public final WorkSansTextView tvCuisine;

  @NonNull
  public final WorkSansTextView tvDate;

  @NonNull
  public final WorkSansTextView tvLocation;

  @NonNull
  public final WorkSansTextView tvPostKind;

  @NonNull
  public final WorkSansTextView tvRestaurantName;

  private ViewLogHeaderBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout cuisineCityContainer, @NonNull ImageView ivPin,
      @NonNull ImageView ivPostKind, @NonNull SquareProfileInfoView llDate,
      @NonNull RelativeLayout rlCenterView, @NonNull WorkSansTextView tvCuisine,
      @NonNull WorkSansTextView tvDate, @NonNull WorkSansTextView tvLocation,
      @NonNull WorkSansTextView tvPostKind, @NonNull WorkSansTextView tvRestaurantName) {
    this.rootView = rootView;
    this.cuisineCityContainer = cuisineCityContainer;
    this.ivPin = ivPin;
    this.ivPostKind = ivPostKind;
    this.llDate = llDate;
    this.rlCenterView = rlCenterView;
    this.tvCuisine = tvCuisine;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvPostKind = tvPostKind;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The header then has no parent and no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here, and attaching happens
    // separately below. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_log_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order from cuisineCityContainer to tvRestaurantName. Because id is set
    // before each one, the exception always names the first view found missing. If both tvDate and
    // tvLocation are absent, only "com.syritec.syritec:id/tvDate" appears.
    missingId: {
      id = R.id.cuisineCityContainer;
      LinearLayout cuisineCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cuisineCityContainer == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivPostKind;
      ImageView ivPostKind = ViewBindings.findChildViewById(rootView, id);
      if (ivPostKind == null) {
        break missingId;
      }

      id = R.id.llDate;
      // findChildViewById returns a generic type, so each assignment in this block casts the found
      // view to the local's type. A type mismatch surfaces as ClassCastException, not as the
      // missing-view exception.
      SquareProfileInfoView llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rlCenterView;
      RelativeLayout rlCenterView = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterView == null) {
        break missingId;
      }

      id = R.id.tvCuisine;
      WorkSansTextView tvCuisine = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisine == null) {
        break missingId;
      }

      id = R.id.tvDate;
      WorkSansTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      WorkSansTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPostKind;
      WorkSansTextView tvPostKind = ViewBindings.findChildViewById(rootView, id);
      if (tvPostKind == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      WorkSansTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // The cast needs the root to be a PercentRelativeLayout. With a plain RelativeLayout root it
      // throws ClassCastException even though all ten children were found.
      return new ViewLogHeaderBinding((PercentRelativeLayout) rootView, cuisineCityContainer,
          ivPin, ivPostKind, llDate, rlCenterView, tvCuisine, tvDate, tvLocation, tvPostKind,
          tvRestaurantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
