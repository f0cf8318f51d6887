/*
 * Binds the feed toolbar layout: a Toolbar root holding left and right action images, a ViewSwitch
 * tab control and a WorkSansTextView title. bind looks up four children by id, exposes the root a
 * second time as toolbarFeed, and reaches the private constructor only after every lookup
 * succeeds. Both inflate overloads end in bind.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.ViewSwitch;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ToolbarFeedBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivActionLeftIconFeed;

  @NonNull
  public final ImageView ivRightActionFeed;

  /**
   * Holds the same object as getRoot(), a typed alias for the root rather than a separate child
   * view.
   */
  @NonNull
  public final Toolbar toolbarFeed;

  @NonNull
  public final ViewSwitch topTabFeed;

  @NonNull
  public final WorkSansTextView tvToolbarTitleFeed;

  private ToolbarFeedBinding(@NonNull Toolbar rootView, @NonNull ImageView ivActionLeftIconFeed,
                             @NonNull ImageView ivRightActionFeed, @NonNull Toolbar toolbarFeed, @NonNull ViewSwitch topTabFeed,
                             @NonNull WorkSansTextView tvToolbarTitleFeed) {
    this.rootView = rootView;
    this.ivActionLeftIconFeed = ivActionLeftIconFeed;
    this.ivRightActionFeed = ivRightActionFeed;
    this.toolbarFeed = toolbarFeed;
    this.topTabFeed = topTabFeed;
    this.tvToolbarTitleFeed = tvToolbarTitleFeed;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFeedBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater without attaching; addView attaches only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.toolbar_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFeedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Each step stores its id before searching, so if ivActionLeftIconFeed is found but topTab
      // is missing, id is R.id.topTab when the block exits and the message names that view.
      id = R.id.ivActionLeftIconFeed;
      ImageView ivActionLeftIconFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivActionLeftIconFeed == null) {
        break missingId;
      }

      id = R.id.ivRightActionFeed;
      ImageView ivRightActionFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivRightActionFeed == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, so it never triggers the missing-view path and
      // leaves id unchanged; a root that is not an androidx Toolbar throws ClassCastException
      // here, before topTabFeed is searched.
      Toolbar toolbarFeed = (Toolbar) rootView;

      id = R.id.topTabFeed;
      ViewSwitch topTabFeed = ViewBindings.findChildViewById(rootView, id);
      if (topTabFeed == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleFeed;
      WorkSansTextView tvToolbarTitleFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleFeed == null) {
        break missingId;
      }

      // rootView and toolbarFeed are the same reference, passed once as the private root and once
      // as the public field.
      return new ToolbarFeedBinding((Toolbar) rootView, ivActionLeftIconFeed, ivRightActionFeed,
              toolbarFeed, topTabFeed, tvToolbarTitleFeed);
    }
    // Reports the first missing child by its resource name, thrown as a NullPointerException
    // rather than a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
