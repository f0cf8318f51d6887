/*
 * Holds typed references to the views of the fragment_paginated_list layout: two progress bars,
 * two placeholder widgets, a list and a swipe-refresh container. The inflate overloads create the
 * view tree, and bind locates the six required children under the root and hands them to the
 * private constructor. If any child is absent, bind throws instead of returning a partly filled
 * object, so every public field is non-null once an instance exists.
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
import com.syritec.syritec.view.widget.RecommendedFriendsView;

public final class FragmentPaginatedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  @NonNull
  public final PlaceHolderWithActionView placeHolderNew;

  @NonNull
  public final RecommendedFriendsView recomendedPlaceholder;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  private FragmentPaginatedListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull ProgressBar pbProgressMain,
      @NonNull PlaceHolderWithActionView placeHolderNew,
      @NonNull RecommendedFriendsView recomendedPlaceholder, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout srlSwipeRefresh) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.pbProgressMain = pbProgressMain;
    this.placeHolderNew = placeHolderNew;
    this.recomendedPlaceholder = recomendedPlaceholder;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaginatedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent means no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaginatedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done separately below so root
    // stays the layout's own view, which bind then casts. addView requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paginated_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaginatedListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one; if rvData and
    // srlSwipeRefresh were both absent, the break at rvData leaves id equal to R.id.rvData, so
    // only that view is reported.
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

      id = R.id.placeHolderNew;
      PlaceHolderWithActionView placeHolderNew = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderNew == null) {
        break missingId;
      }

      id = R.id.recomendedPlaceholder;
      // A view found under this id must be a RecommendedFriendsView, or the assignment throws
      // ClassCastException.
      RecommendedFriendsView recomendedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (recomendedPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srlSwipeRefresh;
      // Unlike a layout whose top view is the swipe container, this SwipeRefreshLayout is a
      // descendant of the RelativeLayout root and is looked up like the others.
      SwipeRefreshLayout srlSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlSwipeRefresh == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to RelativeLayout, which the layout must use
      // as its top view.
      return new FragmentPaginatedListBinding((RelativeLayout) rootView, pbProgress, pbProgressMain,
          placeHolderNew, recomendedPlaceholder, rvData, srlSwipeRefresh);
    }
    // Only a break reaches this line; the id left from the failed step becomes a readable resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
