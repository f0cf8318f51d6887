/*
 * Wraps the restaurant detail layout's view tree so callers reach its views through typed final
 * fields instead of repeated id lookups. Either inflate overload inflates the layout without
 * attaching it, optionally adds it to a parent, then hands the root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding. The root must itself be a
 * SwipeRefreshLayout, and it is stored both as the private root and as the public srlSwipeRefresh
 * field. If any required child is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

/**
 * Holds references only. Every field is set once in the private constructor, so instances come
 * only from inflate or bind.
 */
public final class FragmentRestaurantDetailBinding implements ViewBinding {
  /**
   * The same object as srlSwipeRefresh, because bind passes the cast root for both arguments;
   * getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flPhotoContainer;

  @NonNull
  public final ImageView ivCommentBtn;

  @NonNull
  public final ImageView ivFavoriteBtn;

  @NonNull
  public final RelativeLayout llBtnContainer;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvPeoplesKnow;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it can never be the
   * missing id that bind reports.
   */
  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  @NonNull
  public final WorkSansTextView tvAddComment;

  @NonNull
  public final WorkSansTextView tvAllComments;

  @NonNull
  public final WorkSansTextView tvCommentsCount;

  @NonNull
  public final WorkSansTextView tvCoolCount;

  @NonNull
  public final WorkSansTextView tvCuisine;

  @NonNull
  public final WorkSansTextView tvLocation;

  @NonNull
  public final WorkSansTextView tvPhoneNumber;

  @NonNull
  public final WorkSansTextView tvPhotosCount;

  @NonNull
  public final WorkSansTextView tvVisitorsTitle;

  @NonNull
  public final WorkSansTextView tvWebSite;

  @NonNull
  public final WorkSansTextView tvWorkHours;

  @NonNull
  public final WorkSansTextView tvSyritecCount;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Private, so bind is the only way in, which means each argument was found before the object
   * exists.
   */
  private FragmentRestaurantDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout flPhotoContainer, @NonNull ImageView ivCommentBtn,
      @NonNull ImageView ivFavoriteBtn, @NonNull RelativeLayout llBtnContainer,
      @NonNull FrameLayout map, @NonNull RecyclerView rvComments, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvPeoplesKnow, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout srlSwipeRefresh, @NonNull WorkSansTextView tvAddComment,
      @NonNull WorkSansTextView tvAllComments, @NonNull WorkSansTextView tvCommentsCount,
      @NonNull WorkSansTextView tvCoolCount, @NonNull WorkSansTextView tvCuisine,
      @NonNull WorkSansTextView tvLocation, @NonNull WorkSansTextView tvPhoneNumber,
      @NonNull WorkSansTextView tvPhotosCount, @NonNull WorkSansTextView tvVisitorsTitle,
      @NonNull WorkSansTextView tvWebSite, @NonNull WorkSansTextView tvWorkHours,
      @NonNull WorkSansTextView tvSyritecCount, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.flPhotoContainer = flPhotoContainer;
    this.ivCommentBtn = ivCommentBtn;
    this.ivFavoriteBtn = ivFavoriteBtn;
    this.llBtnContainer = llBtnContainer;
    this.map = map;
    this.rvComments = rvComments;
    this.rvImages = rvImages;
    this.rvPeoplesKnow = rvPeoplesKnow;
    this.scrollView = scrollView;
    this.srlSwipeRefresh = srlSwipeRefresh;
    this.tvAddComment = tvAddComment;
    this.tvAllComments = tvAllComments;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCoolCount = tvCoolCount;
    this.tvCuisine = tvCuisine;
    this.tvLocation = tvLocation;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhotosCount = tvPhotosCount;
    this.tvVisitorsTitle = tvVisitorsTitle;
    this.tvWebSite = tvWebSite;
    this.tvWorkHours = tvWorkHours;
    this.tvSyritecCount = tvSyritecCount;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With a null parent, the
   * inflater does not build layout parameters for the root from the XML.
   */
  @NonNull
  public static FragmentRestaurantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when attaching is wanted. Here parent only
    // supplies layout parameters, and the view is added explicitly below.
    View root = inflater.inflate(R.layout.fragment_restaurant_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the inflated root, not on parent, so ids resolve only within this
    // layout's tree.
    return bind(root);
  }

  /**
   * Can also be used on its own for a tree that was already inflated. rootView must be the
   * layout's root and a SwipeRefreshLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentRestaurantDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so after a break the variable names the failing
    // view. Only the first missing id in this order is reported: if both rvImages and vpImages are
    // absent, the message names rvImages.
    missingId: {
      id = R.id.flPhotoContainer;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // If a view with the id has a different type, the assignment throws ClassCastException
      // instead of yielding null.
      FrameLayout flPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPhotoContainer == null) {
        break missingId;
      }

      id = R.id.ivCommentBtn;
      ImageView ivCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentBtn == null) {
        break missingId;
      }

      id = R.id.ivFavoriteBtn;
      ImageView ivFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.llBtnContainer;
      RelativeLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvPeoplesKnow;
      RecyclerView rvPeoplesKnow = ViewBindings.findChildViewById(rootView, id);
      if (rvPeoplesKnow == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself plays the swipe-refresh role, so this step sets no id and cannot break out
      // of the block.
      SwipeRefreshLayout srlSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvAddComment;
      WorkSansTextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tvAllComments;
      WorkSansTextView tvAllComments = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComments == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      WorkSansTextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvCoolCount;
      WorkSansTextView tvCoolCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolCount == null) {
        break missingId;
      }

      id = R.id.tvCuisine;
      WorkSansTextView tvCuisine = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisine == null) {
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

      id = R.id.tvPhotosCount;
      WorkSansTextView tvPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosCount == null) {
        break missingId;
      }

      id = R.id.tvVisitorsTitle;
      WorkSansTextView tvVisitorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsTitle == null) {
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

      id = R.id.tvSyritecCount;
      WorkSansTextView tvSyritecCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSyritecCount == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Reached only when all twenty-two looked-up views were found. The root cast appears twice,
      // once for the private root and once for srlSwipeRefresh.
      return new FragmentRestaurantDetailBinding((SwipeRefreshLayout) rootView, flPhotoContainer,
          ivCommentBtn, ivFavoriteBtn, llBtnContainer, map, rvComments, rvImages, rvPeoplesKnow,
          scrollView, srlSwipeRefresh, tvAddComment, tvAllComments, tvCommentsCount, tvCoolCount,
          tvCuisine, tvLocation, tvPhoneNumber, tvPhotosCount, tvVisitorsTitle, tvWebSite,
          tvWorkHours, tvSyritecCount, vpImages);
    }
    // Turns the numeric id into its full resource name, so the message says which view is missing
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because every field is declared non-null and one could not
    // be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
