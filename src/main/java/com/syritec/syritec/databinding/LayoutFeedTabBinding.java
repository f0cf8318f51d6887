/*
 * Gives typed access to a two-tab bar whose root is a LinearLayout. The bar has two LinearLayout
 * tab containers and two WorkSansTextView labels. inflate creates the tree from its layout and
 * passes the root to bind. bind finds the four children in a fixed order and throws, naming the
 * first id it cannot find.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutFeedTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLeftTopTab;

  @NonNull
  public final LinearLayout llRightTopTab;

  @NonNull
  public final WorkSansTextView tvExploreTopTab;

  @NonNull
  public final WorkSansTextView tvFollowingTopTab;

  private LayoutFeedTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLeftTopTab,
      @NonNull LinearLayout llRightTopTab, @NonNull WorkSansTextView tvExploreTopTab,
      @NonNull WorkSansTextView tvFollowingTopTab) {
    this.rootView = rootView;
    this.llLeftTopTab = llLeftTopTab;
    this.llRightTopTab = llRightTopTab;
    this.tvExploreTopTab = tvExploreTopTab;
    this.tvFollowingTopTab = tvFollowingTopTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done by hand below so that the
    // tab bar's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_feed_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedTabBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    // Reaching the end of this block returns the binding. Any break goes to the exception after
    // it.
    missingId: {
      id = R.id.llLeftTopTab;
      LinearLayout llLeftTopTab = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTopTab == null) {
        break missingId;
      }

      id = R.id.llRightTopTab;
      LinearLayout llRightTopTab = ViewBindings.findChildViewById(rootView, id);
      if (llRightTopTab == null) {
        break missingId;
      }

      id = R.id.tvExploreTopTab;
      WorkSansTextView tvExploreTopTab = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreTopTab == null) {
        break missingId;
      }

      id = R.id.tvFollowingTopTab;
      WorkSansTextView tvFollowingTopTab = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingTopTab == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even though all four
      // children were found.
      return new LayoutFeedTabBinding((LinearLayout) rootView, llLeftTopTab, llRightTopTab,
          tvExploreTopTab, tvFollowingTopTab);
    }
    // For example, a layout without tvFollowingTopTab passes the first three checks and then
    // reports R.id.tvFollowingTopTab by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
