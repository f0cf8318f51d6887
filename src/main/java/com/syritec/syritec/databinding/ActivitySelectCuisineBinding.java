/*
 * Binds the activity_select_cuisine layout to typed fields. The layout holds a search field, a
 * clear icon, a progress bar, a cuisine list and a fast scroller under a RelativeLayout root.
 * inflate builds the tree and passes it to bind. bind resolves six children in order and returns
 * an immutable instance. If any child is missing, it throws a NullPointerException naming the
 * first one.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.olafstaf.fastsalphabetscroll.RecyclerViewFastScroller;
import com.syritec.syritec.R;

public final class ActivitySelectCuisineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View because the binding needs nothing beyond the base view for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final RecyclerViewFastScroller fastScrollerCuisine;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCuisine;

  /**
   * Private so instances come from bind, which has already ensured all six views are non-null.
   */
  private ActivitySelectCuisineBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull EditText etSearchText, @NonNull RecyclerViewFastScroller fastScrollerCuisine,
      @NonNull ImageView ivClearSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewCuisine) {
    this.rootView = rootView;
    this.divider = divider;
    this.etSearchText = etSearchText;
    this.fastScrollerCuisine = fastScrollerCuisine;
    this.ivClearSearch = ivClearSearch;
    this.progressBar = progressBar;
    this.recyclerViewCuisine = recyclerViewCuisine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCuisineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its XML layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCuisineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; a given parent only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_select_cuisine, parent, false);
    // Asking to attach with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCuisineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run divider first and recycler_view_cuisine last; if only the list were missing,
    // every earlier view would still be found before the block exits with that list's id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_search_text;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.fast_scroller_cuisine;
      // RecyclerViewFastScroller comes from an external library and is bound like any other view;
      // the shown code does not connect it to the RecyclerView.
      RecyclerViewFastScroller fastScrollerCuisine = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerCuisine == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_cuisine;
      RecyclerView recyclerViewCuisine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCuisine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; anything else throws ClassCastException.
      return new ActivitySelectCuisineBinding((RelativeLayout) rootView, divider, etSearchText,
          fastScrollerCuisine, ivClearSearch, progressBar, recyclerViewCuisine);
    }
    // Converts the numeric id of the first missing view into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
