/*
 * Holds typed references to the views of R.layout.fragment_likes_list: two progress bars, a nested
 * binding for the likes placeholder, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads inflate the layout detached and pass its root to bind. bind looks up each child by id
 * in a fixed order and builds an instance only when every lookup succeeds.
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

public final class FragmentLikesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  /**
   * This is a binding of its own rather than a bare view. bind builds it from the view found under
   * R.id.rlLikesPlaceholder.
   */
  @NonNull
  public final LayoutLikesPlaceholderBinding rlLikesPlaceholder;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  private FragmentLikesListBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbProgress,
      @NonNull ProgressBar pbProgressMain, @NonNull LayoutLikesPlaceholderBinding rlLikesPlaceholder,
      @NonNull RecyclerView rvData, @NonNull SwipeRefreshLayout srlSwipeRefresh) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.pbProgressMain = pbProgressMain;
    this.rlLikesPlaceholder = rlLikesPlaceholder;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent still supplies layout params. Attaching is done by hand below so that bind always
    // receives that root.
    View root = inflater.inflate(R.layout.fragment_likes_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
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

      id = R.id.rlLikesPlaceholder;
      View rlLikesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlLikesPlaceholder == null) {
        break missingId;
      }
      // The found view is wrapped before rvData is looked up. An exception thrown by that bind
      // therefore leaves this method before the later ids are checked.
      LayoutLikesPlaceholderBinding binding_rlLikesPlaceholder = LayoutLikesPlaceholderBinding.bind(rlLikesPlaceholder);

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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLikesListBinding((RelativeLayout) rootView, pbProgress, pbProgressMain,
          binding_rlLikesPlaceholder, rvData, srlSwipeRefresh);
    }
    // Only the first missing id in lookup order is reported. For example, if both rvData and
    // srlSwipeRefresh are absent, the message names rvData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
