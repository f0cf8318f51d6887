/*
 * Holds typed, final references to the views of the fragment_new_log_screen layout, whose root is
 * a FrameLayout. Both inflate methods end in bind, and bind can also be called on a root that is
 * already inflated. bind looks up the eight required child ids in a fixed order and passes what it
 * finds to the private constructor. An instance therefore exists only when every view was found;
 * otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.FilterBannerView;
import com.syritec.syritec.view.widget.ProfileCustomPlaceholder;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentNewLogScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FilterBannerView filterBanner;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FloatingActionButton mapFeatureBtn;

  @NonNull
  public final ProfileCustomPlaceholder profilePlaceholder;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final WorkSansTextView tvStartLog;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references as given.
   */
  private FragmentNewLogScreenBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FilterBannerView filterBanner, @NonNull CoordinatorLayout mainContent,
      @NonNull FloatingActionButton mapFeatureBtn,
      @NonNull ProfileCustomPlaceholder profilePlaceholder, @NonNull TabLayout tabs,
      @NonNull WorkSansTextView tvStartLog, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.filterBanner = filterBanner;
    this.mainContent = mainContent;
    this.mapFeatureBtn = mapFeatureBtn;
    this.profilePlaceholder = profilePlaceholder;
    this.tabs = tabs;
    this.tvStartLog = tvStartLog;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root stays detached and the caller must place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always done by hand below, so the view is added at most once. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_log_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLogScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break out of this labeled block it still
    // holds the id that was not found. Example: if tabs is absent but the five views before it
    // exist, id equals R.id.tabs after the break.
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

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mapFeatureBtn;
      FloatingActionButton mapFeatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapFeatureBtn == null) {
        break missingId;
      }

      id = R.id.profilePlaceholder;
      ProfileCustomPlaceholder profilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profilePlaceholder == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvStartLog;
      WorkSansTextView tvStartLog = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLog == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new FragmentNewLogScreenBinding((FrameLayout) rootView, appbar, filterBanner,
          mainContent, mapFeatureBtn, profilePlaceholder, tabs, tvStartLog, vpContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/name
    // form, such as com.syritec.syritec:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
