/*
 * Binds a place row used during registration, holding the root LinearLayout and one text view.
 * inflate and bind follow the same path as the other bindings, but with one required view the
 * check needs no labeled block.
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
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemPlaceRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkSansTextView tvPlace;

  private ItemPlaceRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull WorkSansTextView tvPlace) {
    this.rootView = rootView;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_place_registration, parent, false);
    // Needs a non-null parent when the flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceRegistrationBinding bind(@NonNull View rootView) {
    // tvPlace is the only required view, so one null check decides between returning a binding and
    // throwing.
    int id = R.id.tvPlace;
    WorkSansTextView tvPlace = ViewBindings.findChildViewById(rootView, id);
    if (tvPlace == null) {
      // Turns the integer id into its full resource name for the message, for example R.id.tvPlace
      // when that view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ItemPlaceRegistrationBinding((LinearLayout) rootView, tvPlace);
  }
}
