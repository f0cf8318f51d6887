/*
 * Binds activity_main_bottom_bar: a fragment container, a NavigationBar and an included toolbar,
 * all found under a RelativeLayout root. bind checks them in that order and wraps the toolbar view
 * in ToolbarLayoutBinding. It either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.NavigationBar;

public final class ActivityMainBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final NavigationBar nbNavigation;

  /**
   * Holds the nested binding made from the included toolbar view, so toolbar views are read
   * through toolbar's own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityMainBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull NavigationBar nbNavigation,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.nbNavigation = nbNavigation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.nbNavigation;
      NavigationBar nbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (nbNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when the toolbar view exists. The nested bind treats that view as its own
      // root.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast to RelativeLayout fails with ClassCastException if bind is given a view of
      // another type.
      return new ActivityMainBottomBarBinding((RelativeLayout) rootView, flFragmentContainer,
          nbNavigation, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
