/*
 * Binds the item_me layout and holds typed references to nineteen views under a LinearLayout root.
 * Callers either use inflate, which builds the view and delegates to bind, or call bind directly
 * on an existing tree. bind resolves children by resource ID in a fixed order and breaks to a
 * shared error path at the first miss, which throws a NullPointerException naming that ID. One
 * field, profileItemContainer, is not looked up at all but is the root view itself, so it and
 * getRoot refer to the same object.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.ProgressPostView;
import com.syritec.syritec.view.widget.SquareLinearLayout;
import com.syritec.syritec.view.widget.WorkSansTextView;

/**
 * The constructor is private, so only bind creates instances, and every instance has passed all of
 * bind's lookups.
 */
public final class ItemMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final SquareLinearLayout llCounterRequestsContainer;

  @NonNull
  public final LinearLayout llFollowersCountContainer;

  @NonNull
  public final LinearLayout llFollowingCountContainer;

  @NonNull
  public final LinearLayout llPostCountContainer;

  @NonNull
  public final ProgressPostView postProgressView;

  /**
   * Same object as rootView, so changing its visibility or padding affects the whole item, not a
   * child inside it.
   */
  @NonNull
  public final LinearLayout profileItemContainer;

  @NonNull
  public final RelativeLayout rlCityEditBtnContainer;

  @NonNull
  public final WorkSansTextView tvAboutMe;

  @NonNull
  public final WorkSansTextView tvAboutMePlaceholder;

  @NonNull
  public final WorkSansTextView tvCity;

  @NonNull
  public final WorkSansTextView tvCityPlaceholder;

  @NonNull
  public final WorkSansTextView tvCoins;

  @NonNull
  public final WorkSansTextView tvEditBtn;

  @NonNull
  public final WorkSansTextView tvFollowersCount;

  @NonNull
  public final WorkSansTextView tvFollowingCount;

  @NonNull
  public final WorkSansTextView tvPostsCount;

  @NonNull
  public final WorkSansTextView tvRequestCount;

  /**
   * Assigns the resolved views unchanged. It receives the root view twice, once as rootView and
   * once as profileItemContainer.
   */
  private ItemMeBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout llCoins, @NonNull SquareLinearLayout llCounterRequestsContainer,
      @NonNull LinearLayout llFollowersCountContainer,
      @NonNull LinearLayout llFollowingCountContainer,
      @NonNull LinearLayout llPostCountContainer, @NonNull ProgressPostView postProgressView,
      @NonNull LinearLayout profileItemContainer,
      @NonNull RelativeLayout rlCityEditBtnContainer, @NonNull WorkSansTextView tvAboutMe,
      @NonNull WorkSansTextView tvAboutMePlaceholder, @NonNull WorkSansTextView tvCity,
      @NonNull WorkSansTextView tvCityPlaceholder, @NonNull WorkSansTextView tvCoins,
      @NonNull WorkSansTextView tvEditBtn, @NonNull WorkSansTextView tvFollowersCount,
      @NonNull WorkSansTextView tvFollowingCount, @NonNull WorkSansTextView tvPostsCount,
      @NonNull WorkSansTextView tvRequestCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llCoins = llCoins;
    this.llCounterRequestsContainer = llCounterRequestsContainer;
    this.llFollowersCountContainer = llFollowersCountContainer;
    this.llFollowingCountContainer = llFollowingCountContainer;
    this.llPostCountContainer = llPostCountContainer;
    this.postProgressView = postProgressView;
    this.profileItemContainer = profileItemContainer;
    this.rlCityEditBtnContainer = rlCityEditBtnContainer;
    this.tvAboutMe = tvAboutMe;
    this.tvAboutMePlaceholder = tvAboutMePlaceholder;
    this.tvCity = tvCity;
    this.tvCityPlaceholder = tvCityPlaceholder;
    this.tvCoins = tvCoins;
    this.tvEditBtn = tvEditBtn;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvPostsCount = tvPostsCount;
    this.tvRequestCount = tvRequestCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout parameters to the root during inflation. Attaching,
   * if requested, happens separately through addView, so the inflater returns the item root rather
   * than the parent. A null parent with attachToParent true throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds every required child ID. Otherwise this throws
   * either a ClassCastException from a root cast or a NullPointerException naming the first
   * missing ID.
   */
  @NonNull
  public static ItemMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The ID is spelled ll_coins while the field is llCoins, so if this view is missing, the
      // message ends in id/ll_coins.
      id = R.id.ll_coins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.llCounterRequestsContainer;
      SquareLinearLayout llCounterRequestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCounterRequestsContainer == null) {
        break missingId;
      }

      id = R.id.llFollowersCountContainer;
      LinearLayout llFollowersCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFollowersCountContainer == null) {
        break missingId;
      }

      id = R.id.llFollowingCountContainer;
      LinearLayout llFollowingCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFollowingCountContainer == null) {
        break missingId;
      }

      id = R.id.llPostCountContainer;
      LinearLayout llPostCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostCountContainer == null) {
        break missingId;
      }

      id = R.id.postProgressView;
      ProgressPostView postProgressView = ViewBindings.findChildViewById(rootView, id);
      if (postProgressView == null) {
        break missingId;
      }

      // The root layout itself is the profile item container.
      LinearLayout profileItemContainer = (LinearLayout) rootView;

      // Because of the root cast just above, a root that is not a LinearLayout fails with
      // ClassCastException before rlCityEditBtnContainer or any later view is checked.
      id = R.id.rlCityEditBtnContainer;
      RelativeLayout rlCityEditBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCityEditBtnContainer == null) {
        break missingId;
      }

      id = R.id.tvAboutMe;
      WorkSansTextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvAboutMePlaceholder;
      WorkSansTextView tvAboutMePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMePlaceholder == null) {
        break missingId;
      }

      id = R.id.tvCity;
      WorkSansTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCityPlaceholder;
      WorkSansTextView tvCityPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvCityPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      WorkSansTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvEditBtn;
      WorkSansTextView tvEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBtn == null) {
        break missingId;
      }

      id = R.id.tvFollowersCount;
      WorkSansTextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tvFollowingCount;
      WorkSansTextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tvPostsCount;
      WorkSansTextView tvPostsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostsCount == null) {
        break missingId;
      }

      id = R.id.tvRequestCount;
      WorkSansTextView tvRequestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCount == null) {
        break missingId;
      }

      // rootView is passed both as the root and as profileItemContainer, the latter having already
      // been cast earlier.
      return new ItemMeBinding((LinearLayout) rootView, ivAvatar, llCoins,
          llCounterRequestsContainer, llFollowersCountContainer, llFollowingCountContainer,
          llPostCountContainer, postProgressView, profileItemContainer, rlCityEditBtnContainer,
          tvAboutMe, tvAboutMePlaceholder, tvCity, tvCityPlaceholder, tvCoins, tvEditBtn,
          tvFollowersCount, tvFollowingCount, tvPostsCount, tvRequestCount);
    }
    // For example, if tvCoins is absent, every check before it passes, id is R.id.tvCoins, and the
    // message ends with id/tvCoins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
