/*
 * Holds typed references to the views of R.layout.fragment_me_followers: a nested followers
 * placeholder binding, two progress bars, an action placeholder, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads produce a detached root for bind. bind searches the
 * ids in order, wraps the placeholder view as soon as it is found, and returns only after all six
 * lookups succeed. A missing view ends the search with a NullPointerException naming its id.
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

public final class FragmentMeFollowersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This wraps the view found under R.id.followersPlaceholder, so its inner views are reached
   * through that binding.
   */
  @NonNull
  public final LayoutMeFollowersPlaceholderBinding followersPlaceholder;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  @NonNull
  public final PlaceHolderWithActionView placeHolderNew;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  private FragmentMeFollowersBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMeFollowersPlaceholderBinding followersPlaceholder,
      @NonNull ProgressBar pbProgress, @NonNull ProgressBar pbProgressMain,
      @NonNull PlaceHolderWithActionView placeHolderNew, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout srlSwipeRefresh) {
    this.rootView = rootView;
    this.followersPlaceholder = followersPlaceholder;
    this.pbProgress = pbProgress;
    this.pbProgressMain = pbProgressMain;
    this.placeHolderNew = placeHolderNew;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root; the optional attach is done
    // below.
    View root = inflater.inflate(R.layout.fragment_me_followers, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeFollowersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.followersPlaceholder;
      View followersPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (followersPlaceholder == null) {
        break missingId;
      }
      // Wrapping happens before pbProgress is searched, so any exception from this bind escapes
      // before the remaining ids are checked.
      LayoutMeFollowersPlaceholderBinding binding_followersPlaceholder = LayoutMeFollowersPlaceholderBinding.bind(followersPlaceholder);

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

      // pbProgress and pbProgressMain are both ProgressBar and are passed by position. Swapping
      // them would compile yet bind each field to the other view. The cast requires a
      // RelativeLayout root.
      return new FragmentMeFollowersBinding((RelativeLayout) rootView, binding_followersPlaceholder,
          pbProgress, pbProgressMain, placeHolderNew, rvData, srlSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
