/*
 * Gives typed access to the layout_possible_friend_banner layout: a RecyclerView and a "see all"
 * text under a LinearLayout root. inflate builds the tree from the layout resource and can add it
 * to a parent, then passes the root to bind. bind finds both children by id and fails on the first
 * one missing. The binding only locates the list; it sets no adapter or layout manager, so that
 * setup is left to the code holding the binding.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutPossibleFriendBannerBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view found under id rvData, returned exactly as the layout defines it.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final WorkSansTextView tvSeeAll;

  private LayoutPossibleFriendBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvData, @NonNull WorkSansTextView tvSeeAll) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is unattached and has no parent LayoutParams.
   */
  @NonNull
  public static LayoutPossibleFriendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPossibleFriendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams, since attachToRoot is false. The
    // explicit addView keeps the root as the returned view, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_possible_friend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPossibleFriendBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rvData is checked before tvSeeAll. If both are missing, id still holds rvData when the block
    // breaks, so rvData is the one reported.
    missingId: {
      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      WorkSansTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new LayoutPossibleFriendBannerBinding((LinearLayout) rootView, rvData, tvSeeAll);
    }
    // Reached only after a break; the resource name of id, such as package:id/tvSeeAll, identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
