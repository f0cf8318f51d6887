/*
 * Exposes the views of the fragment_recommendations layout, whose top view is itself a
 * SwipeRefreshLayout, along with two progress bars, an edit-button container, a list and two text
 * views. The inflate overloads create the tree and pass it to bind. bind looks up six children by
 * id and takes the swipe container directly from the root. As a result, rootView and
 * srlSwipeRefresh always reference the same object. A missing child makes bind throw, naming it.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentRecommendationsBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout because the layout's top view is the swipe container; getRoot
   * returns it with that type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar pbMainProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlEditButtonContainer;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Same object as rootView; kept as its own field so callers can use the name without knowing the
   * root is the swipe container.
   */
  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  @NonNull
  public final WorkSansTextView tvRemoveAll;

  @NonNull
  public final WorkSansTextView tvRemoveSelected;

  private FragmentRecommendationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar pbMainProgress, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlEditButtonContainer, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout srlSwipeRefresh, @NonNull WorkSansTextView tvRemoveAll,
      @NonNull WorkSansTextView tvRemoveSelected) {
    this.rootView = rootView;
    this.pbMainProgress = pbMainProgress;
    this.pbProgress = pbProgress;
    this.rlEditButtonContainer = rlEditButtonContainer;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
    this.tvRemoveAll = tvRemoveAll;
    this.tvRemoveSelected = tvRemoveSelected;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed as true, so root is the SwipeRefreshLayout itself and not the parent;
    // when attachToParent is set, addView adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is overwritten, so when a check breaks out, id identifies the first
    // absent child in the order checked.
    missingId: {
      id = R.id.pbMainProgress;
      ProgressBar pbMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbMainProgress == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rlEditButtonContainer;
      RelativeLayout rlEditButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlEditButtonContainer == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // findChildViewById searches below the given view and does not match the view itself, so the
      // root swipe container is taken by cast instead; no id check applies, and id still holds
      // R.id.rvData at this point.
      SwipeRefreshLayout srlSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvRemoveAll;
      WorkSansTextView tvRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAll == null) {
        break missingId;
      }

      id = R.id.tvRemoveSelected;
      WorkSansTextView tvRemoveSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveSelected == null) {
        break missingId;
      }

      // Both the first argument and srlSwipeRefresh come from the same root cast, which throws
      // ClassCastException if the top view is not a SwipeRefreshLayout.
      return new FragmentRecommendationsBinding((SwipeRefreshLayout) rootView, pbMainProgress,
          pbProgress, rlEditButtonContainer, rvData, srlSwipeRefresh, tvRemoveAll, tvRemoveSelected
         );
    }
    // Reached only by a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
