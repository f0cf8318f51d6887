/*
 * Binds the card-details layout, whose ScrollView root holds containers, a map frame, an image
 * list, an image pager and seven text views, to one typed reference per view. inflate creates the
 * tree and passes its root to bind. bind resolves thirteen references: twelve by id lookup and one
 * by casting the root itself. It constructs the instance only if every lookup succeeded. Because
 * the root doubles as scrollView, getRoot and the scrollView field return the same object.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentExploreCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llDistanceContainer;

  @NonNull
  public final LinearLayout llRestaurantContainer;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Same object as rootView; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WorkSansTextView tvDistance;

  @NonNull
  public final WorkSansTextView tvDistanceTitle;

  @NonNull
  public final WorkSansTextView tvLocation;

  @NonNull
  public final WorkSansTextView tvPhoneNumber;

  @NonNull
  public final WorkSansTextView tvRestaurantName;

  @NonNull
  public final WorkSansTextView tvWebSite;

  @NonNull
  public final WorkSansTextView tvWorkHours;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * scrollView.
   */
  private FragmentExploreCardDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llDistanceContainer, @NonNull LinearLayout llRestaurantContainer,
      @NonNull FrameLayout map, @NonNull RecyclerView rvImages, @NonNull ScrollView scrollView,
      @NonNull WorkSansTextView tvDistance, @NonNull WorkSansTextView tvDistanceTitle,
      @NonNull WorkSansTextView tvLocation, @NonNull WorkSansTextView tvPhoneNumber,
      @NonNull WorkSansTextView tvRestaurantName, @NonNull WorkSansTextView tvWebSite,
      @NonNull WorkSansTextView tvWorkHours, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.llDistanceContainer = llDistanceContainer;
    this.llRestaurantContainer = llRestaurantContainer;
    this.map = map;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.tvDistance = tvDistance;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvLocation = tvLocation;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRestaurantName = tvRestaurantName;
    this.tvWebSite = tvWebSite;
    this.tvWorkHours = tvWorkHours;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and nothing is attached; the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes. Attaching is done below by
    // hand so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_explore_card_details, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on any break it names the view that was not found.
    // For example, a layout lacking only tvWebSite fails after nine successful lookups, and the
    // message names tvWebSite.
    missingId: {
      id = R.id.llDistanceContainer;
      LinearLayout llDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceContainer == null) {
        break missingId;
      }

      id = R.id.llRestaurantContainer;
      LinearLayout llRestaurantContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantContainer == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The root serves as scrollView, so it is cast rather than looked up and needs no null
      // check. A root of another type throws ClassCastException here, before the text views are
      // searched.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvDistance;
      WorkSansTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceTitle;
      WorkSansTextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      WorkSansTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      WorkSansTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      WorkSansTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tvWebSite;
      WorkSansTextView tvWebSite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebSite == null) {
        break missingId;
      }

      id = R.id.tvWorkHours;
      WorkSansTextView tvWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHours == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // This cast is to the same type as the one above, so the root and scrollView arguments are
      // one reference.
      return new FragmentExploreCardDetailsBinding((ScrollView) rootView, llDistanceContainer,
          llRestaurantContainer, map, rvImages, scrollView, tvDistance, tvDistanceTitle, tvLocation,
          tvPhoneNumber, tvRestaurantName, tvWebSite, tvWorkHours, vpImages);
    }
    // Reached only by a break; the numeric id is turned into its package-qualified resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
