/*
 * Binds an item_cuisine layout whose root, a WorkSansTextView, is the only view, so there are no
 * child lookups and getRoot hands back that text view directly.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemCuisineBinding implements ViewBinding {
  @NonNull
  private final WorkSansTextView rootView;

  private ItemCuisineBinding(@NonNull WorkSansTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WorkSansTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCuisineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCuisineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cuisine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCuisineBinding bind(@NonNull View rootView) {
    // A Java cast lets null through, so without this check a null rootView would yield a binding
    // whose getRoot returns null; instead it fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a WorkSansTextView.
    return new ItemCuisineBinding((WorkSansTextView) rootView);
  }
}
