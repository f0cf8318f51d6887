/*
 * Holds typed references to the views of the favorite-places layout: two progress bars, a list, a
 * swipe-refresh container, and an included placeholder that has its own binding. Callers get an
 * instance either from inflate, which builds the view tree and passes it to bind, or by calling
 * bind on an existing tree. bind checks every required child and throws on the first one that is
 * absent, so a constructed instance never holds a null reference.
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

public final class FragmentFavoritePlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutFavoritePlaceholderBinding favoritePlaceholder;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  private FragmentFavoritePlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFavoritePlaceholderBinding favoritePlaceholder,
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
  public static FragmentFavoritePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params and the add happens
    // below; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_favorite_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritePlaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this block leaves id naming the
    // missing view; for example, a missing pbProgressMain leaves id equal to R.id.pbProgressMain.
    missingId: {
      id = R.id.favorite_placeholder;
      View favoritePlaceholder = ViewBindings.findChildViewById(rootView, id);
      // An absent placeholder skips this if rather than breaking, but control still reaches the
      // throw below with id set to R.id.favorite_placeholder.
      if (favoritePlaceholder != null) {
        LayoutFavoritePlaceholderBinding binding_favoritePlaceholder = LayoutFavoritePlaceholderBinding.bind(favoritePlaceholder);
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

        return new FragmentFavoritePlaceBinding((RelativeLayout) rootView,
            binding_favoritePlaceholder, pbProgress, pbProgressMain, rvData, srlSwipeRefresh);
      }
    }
    // Turns the numeric ID into its resource name for the message; only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
