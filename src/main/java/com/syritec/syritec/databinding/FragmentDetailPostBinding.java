/*
 * Binds fragment_detail_post, whose root is a SwipeRefreshLayout containing a comment list and two
 * text labels. bind looks up the list and labels by id, reuses the root as the refresh field, and
 * throws naming the first required child it cannot find; inflate builds the tree detached before
 * calling bind.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentDetailPostBinding implements ViewBinding {
  /**
   * The same object is also stored in srlSwipeRefresh, so the root and that field refer to one
   * view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  @NonNull
  public final WorkSansTextView tvAddComment;

  @NonNull
  public final WorkSansTextView tvAllComments;

  private FragmentDetailPostBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvComments, @NonNull SwipeRefreshLayout srlSwipeRefresh,
      @NonNull WorkSansTextView tvAddComment, @NonNull WorkSansTextView tvAllComments) {
    this.rootView = rootView;
    this.rvComments = rvComments;
    this.srlSwipeRefresh = srlSwipeRefresh;
    this.tvAddComment = tvAddComment;
    this.tvAllComments = tvAllComments;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the SwipeRefreshLayout itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        // This check runs before the root is cast, so a missing rvComments is reported even when
        // the root has the wrong type.
        break missingId;
      }

      // The root layout itself is the swipe-refresh container
      SwipeRefreshLayout srlSwipeRefresh = (SwipeRefreshLayout) rootView;

      // srlSwipeRefresh needed no lookup or null check, since findChildViewById searches only
      // below the root, which is already in hand.
      id = R.id.tvAddComment;
      WorkSansTextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tvAllComments;
      WorkSansTextView tvAllComments = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComments == null) {
        break missingId;
      }

      // The rootView and srlSwipeRefresh arguments are the same object; the cast throws
      // ClassCastException if the root is not a SwipeRefreshLayout.
      return new FragmentDetailPostBinding((SwipeRefreshLayout) rootView, rvComments,
          srlSwipeRefresh, tvAddComment, tvAllComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
