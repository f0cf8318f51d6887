/*
 * Holds typed references to the views of R.layout.fragment_log: two nested placeholder bindings,
 * two progress bars, an action placeholder, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads inflate the layout detached and hand the root to bind. bind searches the ids in
 * declaration order, wrapping each included placeholder in its own binding as soon as its view is
 * found. It returns an instance only when all seven lookups succeed; otherwise it throws, naming
 * the first missing id.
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
import com.syritec.syritec.view.widget.PlaceHolderWithActionView;

public final class FragmentLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This wraps the view found under R.id.nearme_placeholder. Its inner views are reached through
   * this binding, not through this class.
   */
  @NonNull
  public final LayoutNearmePlaceholderBinding nearmePlaceholder;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  @NonNull
  public final PlaceHolderWithActionView placeHolder;

  @NonNull
  public final LayoutRecentPlaceholderBinding recentPlaceholder;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  private FragmentLogBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNearmePlaceholderBinding nearmePlaceholder, @NonNull ProgressBar pbProgress,
      @NonNull ProgressBar pbProgressMain, @NonNull PlaceHolderWithActionView placeHolder,
      @NonNull LayoutRecentPlaceholderBinding recentPlaceholder, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout srlSwipeRefresh) {
    this.rootView = rootView;
    this.nearmePlaceholder = nearmePlaceholder;
    this.pbProgress = pbProgress;
    this.pbProgressMain = pbProgressMain;
    this.placeHolder = placeHolder;
    this.recentPlaceholder = recentPlaceholder;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent's layout params but returns the layout root itself, which
    // bind requires.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.nearme_placeholder;
      View nearmePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nearmePlaceholder == null) {
        break missingId;
      }
      // The nested bind runs before pbProgress is searched, so an exception from it ends this
      // method before any later id is checked.
      LayoutNearmePlaceholderBinding binding_nearmePlaceholder = LayoutNearmePlaceholderBinding.bind(nearmePlaceholder);

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pbProgressMain;
      ProgressBar pbProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressMain == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      PlaceHolderWithActionView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.recent_placeholder;
      View recentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (recentPlaceholder == null) {
        break missingId;
      }
      // The same order rule applies here: recent_placeholder is wrapped before rvData and
      // srlSwipeRefresh are searched.
      LayoutRecentPlaceholderBinding binding_recentPlaceholder = LayoutRecentPlaceholderBinding.bind(recentPlaceholder);

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srlSwipeRefresh;
      SwipeRefreshLayout srlSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlSwipeRefresh == null) {
        break missingId;
      }

      // Arguments are positional, and pbProgress and pbProgressMain are both ProgressBar. Swapping
      // them would still compile but would bind each field to the other view. The cast requires a
      // RelativeLayout root.
      return new FragmentLogBinding((RelativeLayout) rootView, binding_nearmePlaceholder, pbProgress,
          pbProgressMain, placeHolder, binding_recentPlaceholder, rvData, srlSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
