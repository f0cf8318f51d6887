/*
 * Binds the acitivity_pick_location layout by finding a search field, an image, a list, an
 * included toolbar and a text view and holding them in one immutable object. Callers either
 * inflate a fresh tree or bind an existing root, and both paths end in bind. bind throws if any
 * required child is absent, so a returned holder never has a null field.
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

public final class AcitivityPickLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivProvideGoogle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final WorkSansTextView tvMyLocation;

  private AcitivityPickLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText etSearch, @NonNull ImageView ivProvideGoogle,
      @NonNull RecyclerView rvData, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull WorkSansTextView tvMyLocation) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivProvideGoogle = ivProvideGoogle;
    this.rvData = rvData;
    this.toolbar = toolbar;
    this.tvMyLocation = tvMyLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is never attached, so the caller
    // must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately, because an attaching inflate would return the parent instead of the
    // root. Parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.acitivity_pick_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityPickLocationBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing view's id in it. For example,
      // if rvData is absent, id still equals R.id.rvData when control reaches the exception.
      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to ToolbarLayoutBinding.bind, and the result is what the
      // toolbar field stores.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvMyLocation;
      WorkSansTextView tvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocation == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when every child is present.
      return new AcitivityPickLocationBinding((RelativeLayout) rootView, etSearch, ivProvideGoogle,
          rvData, binding_toolbar, tvMyLocation);
    }
    // This is reached only through a break. The resource name makes the message readable where the
    // raw integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
