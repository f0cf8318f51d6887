/*
 * Binds the custom rate layout, a LinearLayout root holding two CustomRatingBar views and a
 * post-rate label, to typed final fields. The inflate overloads inflate the tree and pass it to
 * bind. bind looks up the negative bar, the positive bar and the label in that order. The binding
 * is built only when all three exist; otherwise a NullPointerException names the first id that was
 * not found.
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
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutCustomRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRatingBar rbRatingNegative;

  @NonNull
  public final CustomRatingBar rbRatingPositive;

  @NonNull
  public final WorkSansTextView tvPostRate;

  private LayoutCustomRateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRatingBar rbRatingNegative, @NonNull CustomRatingBar rbRatingPositive,
      @NonNull WorkSansTextView tvPostRate) {
    this.rootView = rootView;
    this.rbRatingNegative = rbRatingNegative;
    this.rbRatingPositive = rbRatingPositive;
    this.tvPostRate = tvPostRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches with addView when asked, so the view handed to
    // bind is always the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    // For instance, a missing rbRatingPositive leaves id as R.id.rbRatingPositive, and
    // tv_post_rate is never looked up.
    missingId: {
      id = R.id.rbRatingNegative;
      CustomRatingBar rbRatingNegative = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingNegative == null) {
        break missingId;
      }

      id = R.id.rbRatingPositive;
      CustomRatingBar rbRatingPositive = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingPositive == null) {
        break missingId;
      }

      id = R.id.tv_post_rate;
      WorkSansTextView tvPostRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostRate == null) {
        break missingId;
      }

      return new LayoutCustomRateBinding((LinearLayout) rootView, rbRatingNegative, rbRatingPositive,
          tvPostRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
