/*
 * Wraps an inflated bottom navigation layout, whose root must be a LinearLayout, and exposes
 * seventeen views beneath that root as typed final fields. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each required view by id in a fixed order and calls
 * the private constructor only once all of them are found. If any view is missing, the lookups
 * stop and a NullPointerException naming that id is thrown, so a binding is never returned with a
 * null field. The fields never change after construction, and getRoot returns the same root view
 * that bind received.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutBottomNavigationBinding implements ViewBinding {
  /**
   * The root LinearLayout passed to bind; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flCamTab;

  @NonNull
  public final FrameLayout flExploreTab;

  @NonNull
  public final LinearLayout flFeedTab;

  @NonNull
  public final LinearLayout flLogTab;

  @NonNull
  public final FrameLayout flMeAvatarOverlay;

  @NonNull
  public final LinearLayout flMeTab;

  @NonNull
  public final ImageView ivCamTab;

  @NonNull
  public final ImageView ivExploreTab;

  @NonNull
  public final ImageView ivFeedTab;

  @NonNull
  public final ImageView ivLogTab;

  @NonNull
  public final RoundedImageView ivMeTab;

  @NonNull
  public final LinearLayout llCounterNotifContainer;

  @NonNull
  public final WorkSansTextView tvExploreTab;

  @NonNull
  public final WorkSansTextView tvFeedTab;

  @NonNull
  public final WorkSansTextView tvLogTab;

  @NonNull
  public final WorkSansTextView tvMeTab;

  @NonNull
  public final WorkSansTextView tvNotificationsCount;

  private LayoutBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flCamTab, @NonNull FrameLayout flExploreTab,
      @NonNull LinearLayout flFeedTab, @NonNull LinearLayout flLogTab,
      @NonNull FrameLayout flMeAvatarOverlay, @NonNull LinearLayout flMeTab,
      @NonNull ImageView ivCamTab, @NonNull ImageView ivExploreTab, @NonNull ImageView ivFeedTab,
      @NonNull ImageView ivLogTab, @NonNull RoundedImageView ivMeTab,
      @NonNull LinearLayout llCounterNotifContainer, @NonNull WorkSansTextView tvExploreTab,
      @NonNull WorkSansTextView tvFeedTab, @NonNull WorkSansTextView tvLogTab,
      @NonNull WorkSansTextView tvMeTab, @NonNull WorkSansTextView tvNotificationsCount) {
    this.rootView = rootView;
    this.flCamTab = flCamTab;
    this.flExploreTab = flExploreTab;
    this.flFeedTab = flFeedTab;
    this.flLogTab = flLogTab;
    this.flMeAvatarOverlay = flMeAvatarOverlay;
    this.flMeTab = flMeTab;
    this.ivCamTab = ivCamTab;
    this.ivExploreTab = ivExploreTab;
    this.ivFeedTab = ivFeedTab;
    this.ivLogTab = ivLogTab;
    this.ivMeTab = ivMeTab;
    this.llCounterNotifContainer = llCounterNotifContainer;
    this.tvExploreTab = tvExploreTab;
    this.tvFeedTab = tvFeedTab;
    this.tvLogTab = tvLogTab;
    this.tvMeTab = tvMeTab;
    this.tvNotificationsCount = tvNotificationsCount;
  }

  /**
   * Returns the root as a LinearLayout rather than a plain View, narrowing the ViewBinding return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_width and layout_height
   * are not turned into layout parameters until some container adds the view.
   */
  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always sets attachToRoot false, so the inflater can build layout
    // parameters for the root from that parent while still returning the layout root instead of
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_bottom_navigation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this labelled
    // block, id still holds the id of the view that was not found. For example, if flFeedTab is
    // absent, the flCamTab and flExploreTab lookups succeed, id becomes R.id.flFeedTab, the break
    // skips every later lookup, and the message below names that resource.
    missingId: {
      id = R.id.flCamTab;
      LinearLayout flCamTab = ViewBindings.findChildViewById(rootView, id);
      if (flCamTab == null) {
        break missingId;
      }

      id = R.id.flExploreTab;
      FrameLayout flExploreTab = ViewBindings.findChildViewById(rootView, id);
      if (flExploreTab == null) {
        break missingId;
      }

      id = R.id.flFeedTab;
      LinearLayout flFeedTab = ViewBindings.findChildViewById(rootView, id);
      if (flFeedTab == null) {
        break missingId;
      }

      id = R.id.flLogTab;
      LinearLayout flLogTab = ViewBindings.findChildViewById(rootView, id);
      if (flLogTab == null) {
        break missingId;
      }

      id = R.id.flMeAvatarOverlay;
      FrameLayout flMeAvatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flMeAvatarOverlay == null) {
        break missingId;
      }

      id = R.id.flMeTab;
      LinearLayout flMeTab = ViewBindings.findChildViewById(rootView, id);
      if (flMeTab == null) {
        break missingId;
      }

      id = R.id.ivCamTab;
      ImageView ivCamTab = ViewBindings.findChildViewById(rootView, id);
      if (ivCamTab == null) {
        break missingId;
      }

      id = R.id.ivExploreTab;
      ImageView ivExploreTab = ViewBindings.findChildViewById(rootView, id);
      if (ivExploreTab == null) {
        break missingId;
      }

      id = R.id.ivFeedTab;
      ImageView ivFeedTab = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedTab == null) {
        break missingId;
      }

      id = R.id.ivLogTab;
      ImageView ivLogTab = ViewBindings.findChildViewById(rootView, id);
      if (ivLogTab == null) {
        break missingId;
      }

      id = R.id.ivMeTab;
      RoundedImageView ivMeTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMeTab == null) {
        break missingId;
      }

      id = R.id.llCounterNotifContainer;
      LinearLayout llCounterNotifContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCounterNotifContainer == null) {
        break missingId;
      }

      id = R.id.tvExploreTab;
      WorkSansTextView tvExploreTab = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreTab == null) {
        break missingId;
      }

      id = R.id.tvFeedTab;
      WorkSansTextView tvFeedTab = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTab == null) {
        break missingId;
      }

      id = R.id.tvLogTab;
      WorkSansTextView tvLogTab = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTab == null) {
        break missingId;
      }

      id = R.id.tvMeTab;
      WorkSansTextView tvMeTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMeTab == null) {
        break missingId;
      }

      id = R.id.tvNotificationsCount;
      WorkSansTextView tvNotificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type makes this throw
      // ClassCastException instead of the missing-view error.
      return new LayoutBottomNavigationBinding((LinearLayout) rootView, flCamTab, flExploreTab,
          flFeedTab, flLogTab, flMeAvatarOverlay, flMeTab, ivCamTab, ivExploreTab, ivFeedTab,
          ivLogTab, ivMeTab, llCounterNotifContainer, tvExploreTab, tvFeedTab, tvLogTab, tvMeTab,
          tvNotificationsCount);
    }
    // Reached only through a break; turns the numeric id of the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
