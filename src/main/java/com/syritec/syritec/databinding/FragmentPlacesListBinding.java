/*
 * Gives typed access to the fragment_places_list layout's search field, nearby-places label
 * container and list, whose top view is a LinearLayout. The inflate overloads create the tree and
 * delegate to bind. bind resolves the three children by id and returns them together, or throws
 * naming the first one it could not find.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class FragmentPlacesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final LinearLayout nearbyPlacesLabelContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlacesListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchText,
      @NonNull LinearLayout nearbyPlacesLabelContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.nearbyPlacesLabelContainer = nearbyPlacesLabelContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; its layout params from the file are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's own top view; when attachToParent is true the
    // root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_places_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacesListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so a break carries the id of the missing child out of the
    // block to the error path.
    missingId: {
      // The resource ids are snake_case while the fields are camelCase; the mapping is one-to-one,
      // so et_search_text fills etSearchText.
      id = R.id.et_search_text;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.nearby_places_label_container;
      // This child must itself be a LinearLayout, or the assignment throws ClassCastException.
      LinearLayout nearbyPlacesLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPlacesLabelContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the inflated top view to be a LinearLayout.
      return new FragmentPlacesListBinding((LinearLayout) rootView, etSearchText,
          nearbyPlacesLabelContainer, recyclerView);
    }
    // Converts the failing id to its resource name, so a missing recycler_view is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
