/*
 * Binds fragment_edit_pick_location, a RelativeLayout with a CustomEditText search field, an image
 * view, a recycler view and a location label. inflate creates the tree without attaching it and
 * may add it to a parent; bind resolves the four children by id in that order and throws, naming
 * the id, at the first one that is missing.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.CustomEditText;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentEditPickLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivProvideGoogle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final WorkSansTextView tvMyLocation;

  private FragmentEditPickLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText etSearch, @NonNull ImageView ivProvideGoogle,
      @NonNull RecyclerView rvData, @NonNull WorkSansTextView tvMyLocation) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivProvideGoogle = ivProvideGoogle;
    this.rvData = rvData;
    this.tvMyLocation = tvMyLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the new RelativeLayout rather than parent; a given parent only
    // supplies layout params here, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_pick_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPickLocationBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it identifies the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      // On null, the break skips straight to the throw, so none of the later lookups or the
      // constructor run.
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivProvideGoogle;
      ImageView ivProvideGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivProvideGoogle == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvMyLocation;
      WorkSansTextView tvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocation == null) {
        break missingId;
      }

      // Reached only once all four views are found; if the root is not a RelativeLayout, the cast
      // throws instead.
      return new FragmentEditPickLocationBinding((RelativeLayout) rootView, etSearch,
          ivProvideGoogle, rvData, tvMyLocation);
    }
    // If ivProvideGoogle is missing, id equals R.id.ivProvideGoogle here and its full resource
    // name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
