/*
 * Binds the trending-filters layout, a LinearLayout root holding an info image, a RecyclerView and
 * two WorkSansTextView labels, to typed final fields. Callers either inflate the layout through
 * one of the inflate overloads, both of which end in bind, or pass an already inflated view
 * straight to bind. bind looks each child up by id, and the private constructor is reached only
 * once all four are found, so a built instance never holds a null view.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutTrendingFiltersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RecyclerView rvTrendingFilters;

  @NonNull
  public final WorkSansTextView tvTrendingFilterDescription;

  @NonNull
  public final WorkSansTextView tvTrendingFilterTitle;

  private LayoutTrendingFiltersViewBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView ivInfo, @NonNull RecyclerView rvTrendingFilters,
                                           @NonNull WorkSansTextView tvTrendingFilterDescription,
                                           @NonNull WorkSansTextView tvTrendingFilterTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.rvTrendingFilters = rvTrendingFilters;
    this.tvTrendingFilterDescription = tvTrendingFilterDescription;
    this.tvTrendingFilterTitle = tvTrendingFilterTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout; the object is the same root that bind
   * received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendingFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendingFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, and attaching is left to the
    // addView call below; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_trending_filters_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendingFiltersViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still names the view that
      // failed; for example, with ivInfo present and rvTrendingFilters absent, id ends as
      // R.id.rvTrendingFilters and the later views are never searched.
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rvTrendingFilters;
      RecyclerView rvTrendingFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingFilters == null) {
        break missingId;
      }

      id = R.id.tvTrendingFilterDescription;
      WorkSansTextView tvTrendingFilterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingFilterDescription == null) {
        break missingId;
      }

      id = R.id.tvTrendingFilterTitle;
      WorkSansTextView tvTrendingFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingFilterTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException, after all four children were found.
      return new LayoutTrendingFiltersViewBinding((LinearLayout) rootView, ivInfo, rvTrendingFilters,
          tvTrendingFilterDescription, tvTrendingFilterTitle);
    }
    // Turns the failing id into its full resource name for the message; the failure surfaces as a
    // NullPointerException, not a dedicated exception type, so callers that want to handle it must
    // catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
