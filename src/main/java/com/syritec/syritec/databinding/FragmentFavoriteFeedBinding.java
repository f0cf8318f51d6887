/*
 * Binds the favorite-feed layout's RelativeLayout root to typed references for an included
 * placeholder layout, two progress bars, a list and its swipe-to-refresh wrapper. bind resolves
 * children by id in a fixed order and throws on the first one absent. The placeholder's view is
 * handed to LayoutFavoritePostsPlaceholderBinding.bind, so that field exposes a nested binding
 * rather than a plain view. inflate only builds the tree and delegates to bind.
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

public final class FragmentFavoriteFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding for the included layout, built from the view found under favorite_placeholder,
   * giving access to that layout's own children.
   */
  @NonNull
  public final LayoutFavoritePostsPlaceholderBinding favoritePlaceholder;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  private FragmentFavoriteFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFavoritePostsPlaceholderBinding favoritePlaceholder,
      @NonNull ProgressBar pbProgress, @NonNull ProgressBar pbProgressMain,
      @NonNull RecyclerView rvData, @NonNull SwipeRefreshLayout srlSwipeRefresh) {
    this.rootView = rootView;
    this.favoritePlaceholder = favoritePlaceholder;
    this.pbProgress = pbProgress;
    this.pbProgressMain = pbProgressMain;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_feed, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteFeedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If favorite_placeholder is missing, the break happens at once
    // and the message names it, with no other view checked.
    missingId: {
      id = R.id.favorite_placeholder;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // reached through the nested binding.
      View favoritePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlaceholder == null) {
        break missingId;
      }
      // The nested binding is created before pbProgress and the later views are looked up.
      LayoutFavoritePostsPlaceholderBinding binding_favoritePlaceholder = LayoutFavoritePostsPlaceholderBinding.bind(favoritePlaceholder);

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

      // The cast requires a RelativeLayout root; the nested binding is stored in place of the raw
      // placeholder view.
      return new FragmentFavoriteFeedBinding((RelativeLayout) rootView, binding_favoritePlaceholder,
          pbProgress, pbProgressMain, rvData, srlSwipeRefresh);
    }
    // Reached only through a break; the package-qualified resource name of the missing id goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
