/*
 * Binds the friends-list layout's RelativeLayout root to typed references for two progress bars,
 * two placeholder views, a list and its swipe-to-refresh wrapper. inflate creates the tree and
 * hands its root to bind. bind resolves the six children by id in a fixed order and aborts with an
 * exception at the first absent one. Only when all six are found does it construct the instance,
 * so no public field is ever null.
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

public final class FragmentFacebookFriendsBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after confirming each of the six child references is non-null.
   */
  private FragmentFacebookFriendsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the root's layout attributes use the parent's
    // LayoutParams. It also keeps the return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_facebook_friends, parent, false);
    // attachToParent true calls addView on parent directly, so parent must not be null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means that after a break, id holds the first missing view.
    // For example, if only srlSwipeRefresh is absent, five lookups succeed and the message names
    // srlSwipeRefresh.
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
      SwipeRefreshLayout srlSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlSwipeRefresh == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root type throws ClassCastException after
      // all six lookups have passed.
      return new FragmentFacebookFriendsBinding((RelativeLayout) rootView, pbProgress,
          pbProgressMain, placeHolderNew, recomendedPlaceholder, rvData, srlSwipeRefresh);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
