/*
 * Binds a LinearLayout-rooted layout holding an info ImageView, a RecyclerView, and title and
 * description text views. Callers get an instance only through bind, directly or from either
 * inflate method. bind looks up the four children by id in a fixed order and throws on the first
 * one missing. The RecyclerView is only referenced, so callers must set its adapter and layout
 * manager.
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

public final class LayoutSpotlightsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once in the constructor from the lookups in bind.
   */
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RecyclerView rvTrendingFilters;

  @NonNull
  public final WorkSansTextView tvTrendingFilterDescription;

  @NonNull
  public final WorkSansTextView tvTrendingFilterTitle;

  private LayoutSpotlightsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull RecyclerView rvTrendingFilters,
      @NonNull WorkSansTextView tvTrendingFilterDescription,
      @NonNull WorkSansTextView tvTrendingFilterTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.rvTrendingFilters = rvTrendingFilters;
    this.tvTrendingFilterDescription = tvTrendingFilterDescription;
    this.tvTrendingFilterTitle = tvTrendingFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotlightsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotlightsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach passed as false, only the manual addView attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spotlights_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotlightsViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      // Lookup order is ivInfo, rvTrendingFilters, tvTrendingFilterDescription, then
      // tvTrendingFilterTitle. If both text views are missing, only the description id is
      // reported.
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
      // The generic lookup is cast on assignment, so a view with this id but of another type fails
      // with ClassCastException rather than coming back null.
      WorkSansTextView tvTrendingFilterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingFilterDescription == null) {
        break missingId;
      }

      id = R.id.tvTrendingFilterTitle;
      WorkSansTextView tvTrendingFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingFilterTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new LayoutSpotlightsViewBinding((LinearLayout) rootView, ivInfo, rvTrendingFilters,
          tvTrendingFilterDescription, tvTrendingFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
