/*
 * Holds typed references to the views of the feed layout: an invite placeholder container with its
 * text, a placeholder view with an action, two progress bars, a list and a swipe-refresh
 * container. inflate builds the view tree from the feed layout and passes it to bind. bind looks
 * up each of the seven children by ID in order and throws on the first one that is absent, so
 * every public field of a returned instance is non-null. getRoot returns the top-level
 * RelativeLayout that was bound.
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
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout feedInvitePlaceholder;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  @NonNull
  public final PlaceHolderWithActionView placeHolder;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  @NonNull
  public final WorkSansTextView tvInviteFriendsText;

  private FragmentFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout feedInvitePlaceholder, @NonNull ProgressBar pbProgress,
      @NonNull ProgressBar pbProgressMain, @NonNull PlaceHolderWithActionView placeHolder,
      @NonNull RecyclerView rvData, @NonNull SwipeRefreshLayout srlSwipeRefresh,
      @NonNull WorkSansTextView tvInviteFriendsText) {
    this.rootView = rootView;
    this.feedInvitePlaceholder = feedInvitePlaceholder;
    this.pbProgress = pbProgress;
    this.pbProgressMain = pbProgressMain;
    this.placeHolder = placeHolder;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
    this.tvInviteFriendsText = tvInviteFriendsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the explicit addView below does the attaching
    // instead, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when any check breaks out of this labeled block, id
    // still holds the ID that was not found; a missing rvData reports R.id.rvData even though the
    // four earlier views were found.
    missingId: {
      id = R.id.feedInvitePlaceholder;
      RelativeLayout feedInvitePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (feedInvitePlaceholder == null) {
        break missingId;
      }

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

      id = R.id.tvInviteFriendsText;
      WorkSansTextView tvInviteFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentFeedBinding((RelativeLayout) rootView, feedInvitePlaceholder, pbProgress,
          pbProgressMain, placeHolder, rvData, srlSwipeRefresh, tvInviteFriendsText);
    }
    // getResourceName turns the integer ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
