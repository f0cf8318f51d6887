/*
 * Binds feed_main_fragment, a RelativeLayout holding an app bar, a filter banner, a tab strip, a
 * spotlight view and a view pager, and exposes each as a final field. inflate builds the tree
 * detached, optionally adds it to a parent, then hands it to bind, which looks up every child by
 * id and fails if any one is absent.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.FilterBannerView;
import com.syritec.syritec.view.widget.spotlight.SpotlightView;

public final class FeedMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FilterBannerView filterBanner;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final SpotlightView tfTrendingUsers;

  @NonNull
  public final ViewPager vpContent;

  private FeedMainFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FilterBannerView filterBanner, @NonNull TabLayout tabs,
      @NonNull SpotlightView tfTrendingUsers, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.filterBanner = filterBanner;
    this.tabs = tabs;
    this.tfTrendingUsers = tfTrendingUsers;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated RelativeLayout rather than the parent the inflater
    // would otherwise return; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedMainFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when a break leaves the block, it still names
    // the view that was not found.
    int id;
    // The lookups run in field order and stop at the first missing view, so later ids are never
    // checked; if tabs is absent, appbar and filterBanner were found and vpContent is never
    // searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.filterBanner;
      FilterBannerView filterBanner = ViewBindings.findChildViewById(rootView, id);
      if (filterBanner == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tfTrendingUsers;
      SpotlightView tfTrendingUsers = ViewBindings.findChildViewById(rootView, id);
      if (tfTrendingUsers == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FeedMainFragmentBinding((RelativeLayout) rootView, appbar, filterBanner, tabs,
          tfTrendingUsers, vpContent);
    }
    // getResourceName gives the full package:type/entry name, so a missing tabs view produces a
    // message ending in ":id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
