/*
 * Holds typed references to the views of R.layout.fragment_main_onboarding: a page indicator, a
 * toolbar, three text views and a ViewPager. inflate produces a detached root and passes it to
 * bind. bind looks up each child by id in order and throws a NullPointerException naming the first
 * one absent. A returned instance therefore always has every field set.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.PaddingPageIconIndicator;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentMainOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PaddingPageIconIndicator miPagerIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WorkSansTextView tvDone;

  @NonNull
  public final WorkSansTextView tvNext;

  @NonNull
  public final WorkSansTextView tvSkip;

  @NonNull
  public final ViewPager vpOnboarding;

  private FragmentMainOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull PaddingPageIconIndicator miPagerIndicator, @NonNull Toolbar toolbar,
      @NonNull WorkSansTextView tvDone, @NonNull WorkSansTextView tvNext,
      @NonNull WorkSansTextView tvSkip, @NonNull ViewPager vpOnboarding) {
    this.rootView = rootView;
    this.miPagerIndicator = miPagerIndicator;
    this.toolbar = toolbar;
    this.tvDone = tvDone;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.vpOnboarding = vpOnboarding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root, which bind casts.
    // Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_main_onboarding, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      // Several ids here are snake_case while their fields are camelCase, so the field name does
      // not match the id. For example, tvDone is found under R.id.tv_done.
      id = R.id.mi_pager_indicator;
      PaddingPageIconIndicator miPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miPagerIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_done;
      WorkSansTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_next;
      WorkSansTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      WorkSansTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vpOnboarding;
      ViewPager vpOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboarding == null) {
        break missingId;
      }

      // tvDone, tvNext and tvSkip share one type and are passed by position. Reordering them would
      // compile but bind each field to the wrong view. The root must be a RelativeLayout, or the
      // cast throws.
      return new FragmentMainOnboardingBinding((RelativeLayout) rootView, miPagerIndicator, toolbar,
          tvDone, tvNext, tvSkip, vpOnboarding);
    }
    // This is reached only through a break, so id holds the one lookup that returned null. For
    // example, if tv_next is absent, the message names that id, and tv_skip and vpOnboarding are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
