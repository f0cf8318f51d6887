/*
 * Binds the dialog_rate_app layout, whose LinearLayout root also serves as the dialog container
 * and holds a CustomRatingBar. inflate builds the tree and calls bind. bind takes the container
 * straight from the root and looks up only the rating bar by ID, so getRoot and llDialogContainer
 * refer to the same view.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.CustomRatingBar;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final CustomRatingBar rbRating;

  private DialogRateAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogContainer, @NonNull CustomRatingBar rbRating) {
    this.rootView = rootView;
    this.llDialogContainer = llDialogContainer;
    this.rbRating = rbRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. If attachToParent is true, the view is added with addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // The root view itself is the dialog container.
    LinearLayout llDialogContainer = (LinearLayout) rootView;

    // Only the rating bar is looked up, so on failure id always names rbRating. The container cast
    // above runs first, so a non-LinearLayout root throws ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.rbRating;
      CustomRatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      return new DialogRateAppBinding((LinearLayout) rootView, llDialogContainer, rbRating);
    }
    // The message holds the full name package:id/rbRating, since that is the only ID that can be
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
