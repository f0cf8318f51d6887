/*
 * Binds the activity_email_registration_location layout: a search CustomEditText, an image, a
 * RecyclerView and an included white toolbar under a RelativeLayout root. Both inflate overloads
 * pass the tree to bind. bind resolves the four children in order, converts the toolbar view into
 * its nested binding and returns the holder, or throws naming the first absent id.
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

public final class ActivityEmailRegistrationLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivProvideGoogle;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Holds the nested ToolbarWhiteLayoutBinding for the included toolbar, so its inner views are
   * reached through that binding.
   */
  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  private ActivityEmailRegistrationLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText etSearch, @NonNull ImageView ivProvideGoogle,
      @NonNull RecyclerView rvData, @NonNull ToolbarWhiteLayoutBinding toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivProvideGoogle = ivProvideGoogle;
    this.rvData = rvData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailRegistrationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailRegistrationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_email_registration_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailRegistrationLocationBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run etSearch, ivProvideGoogle, rvData, toolbar. With rvData and toolbar both
      // missing, only rvData is named.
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
      // The toolbar is bound only after its view is found, so a missing toolbar id is reported
      // here before any nested binding is tried.
      ToolbarWhiteLayoutBinding binding_toolbar = ToolbarWhiteLayoutBinding.bind(toolbar);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityEmailRegistrationLocationBinding((RelativeLayout) rootView, etSearch,
          ivProvideGoogle, rvData, binding_toolbar);
    }
    // id still holds the value assigned before the failed lookup, giving its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
