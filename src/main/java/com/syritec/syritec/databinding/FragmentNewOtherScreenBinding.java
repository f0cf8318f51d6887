/*
 * Binds the fragment_new_other_screen layout: a FrameLayout root with seven required children, one
 * of which is an included layout wrapped in its own binding object. The inflate methods inflate
 * the layout and then call bind. bind resolves each id in order and either builds the instance
 * through the private constructor or throws a NullPointerException naming the first missing id.
 * The layout matches the log-screen binding except that it has the invite placeholder and has no
 * map button or start-log text.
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
import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.FilterBannerView;
import com.syritec.syritec.view.widget.ProfileCustomPlaceholder;

public final class FragmentNewOtherScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FilterBannerView filterBanner;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Holds the binding object for the included view, not the view itself, so callers reach its
   * children through it.
   */
  @NonNull
  public final LayoutOtherUserProfilePlaceholderBinding profileInviteToLogPlaceholder;

  @NonNull
  public final ProfileCustomPlaceholder profilePlaceholder;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager vpContent;

  private FragmentNewOtherScreenBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FilterBannerView filterBanner,
      @NonNull CoordinatorLayout mainContent,
      @NonNull LayoutOtherUserProfilePlaceholderBinding profileInviteToLogPlaceholder,
      @NonNull ProfileCustomPlaceholder profilePlaceholder, @NonNull TabLayout tabs,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.filterBanner = filterBanner;
    this.mainContent = mainContent;
    this.profileInviteToLogPlaceholder = profileInviteToLogPlaceholder;
    this.profilePlaceholder = profilePlaceholder;
    this.tabs = tabs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOtherScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOtherScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added manually only when requested. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_other_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOtherScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id still set to the id it was looking for, so the
    // exception names the first view missing in this order.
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

      id = R.id.profileInviteToLogPlaceholder;
      // Found as a plain View because the included layout is bound separately on the next line.
      View profileInviteToLogPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profileInviteToLogPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs before tabs and vp_content are checked, so any exception it throws
      // leaves this method before those later ids are looked up.
      LayoutOtherUserProfilePlaceholderBinding binding_profileInviteToLogPlaceholder = LayoutOtherUserProfilePlaceholderBinding.bind(profileInviteToLogPlaceholder);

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

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws a ClassCastException if the layout's root is of
      // another type.
      return new FragmentNewOtherScreenBinding((FrameLayout) rootView, appbar, filterBanner,
          mainContent, binding_profileInviteToLogPlaceholder, profilePlaceholder, tabs,
          vpContent);
    }
    // Only a break reaches this line. The message ends with the resource name of the missing id,
    // such as com.syritec.syritec:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
