/*
 * Binds the main toolbar layout, whose Toolbar root holds a search row, an explore search
 * container, an inbox counter, left and right action icons and texts, a ViewSwitch tab and a
 * title. bind walks nineteen child ids in a fixed order, exposes the root itself as toolbar, and
 * reaches the private constructor only when every lookup succeeds, so all twenty public fields of
 * a built instance are non-null. Both inflate overloads end in bind. Because every child is
 * mandatory, removing any of these ids from the layout makes bind throw instead of returning a
 * partial binding.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.ViewSwitch;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Field names are camelCase while some ids are snake_case: etSearchText maps to
   * R.id.et_search_text, ivCancelSearch to R.id.iv_cancel_search and ivMore to R.id.iv_more, so
   * searching the layout by field name will not find them.
   */
  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final FrameLayout flRightActionWithCounter;

  @NonNull
  public final ImageView ivActionLeftIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancelSearch;

  @NonNull
  public final ImageView ivInbox;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRightAction;

  @NonNull
  public final ImageView ivRightActionExplore;

  @NonNull
  public final LinearLayout llCounterInbox;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final LinearLayout llTrendingSearch;

  @NonNull
  public final LinearLayout llTrendingSearchExplore;

  @NonNull
  public final RelativeLayout rlSearchExploreContainer;

  /**
   * Refers to the root view itself rather than a child found by id; toolbar and getRoot() return
   * the same Toolbar object.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewSwitch topTab;

  @NonNull
  public final WorkSansTextView tvInboxCount;

  @NonNull
  public final WorkSansTextView tvLeftActionText;

  @NonNull
  public final WorkSansTextView tvRightActionText;

  @NonNull
  public final WorkSansTextView tvToolbarTitle;

  /**
   * The constructor takes views in the same order bind passes them; several parameters share a
   * type, such as the seven ImageViews and four WorkSansTextViews, so swapping two arguments would
   * still compile and silently bind the wrong views, which means the field, parameter and argument
   * lists must be kept aligned when a view is added.
   */
  private ToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull EditText etSearchText,
      @NonNull FrameLayout flRightActionWithCounter, @NonNull ImageView ivActionLeftIcon,
      @NonNull ImageView ivBack, @NonNull ImageView ivCancelSearch, @NonNull ImageView ivInbox,
      @NonNull ImageView ivMore, @NonNull ImageView ivRightAction,
      @NonNull ImageView ivRightActionExplore, @NonNull LinearLayout llCounterInbox,
      @NonNull LinearLayout llSearchContainer, @NonNull LinearLayout llTrendingSearch,
      @NonNull LinearLayout llTrendingSearchExplore,
      @NonNull RelativeLayout rlSearchExploreContainer, @NonNull Toolbar toolbar,
      @NonNull ViewSwitch topTab, @NonNull WorkSansTextView tvInboxCount,
      @NonNull WorkSansTextView tvLeftActionText, @NonNull WorkSansTextView tvRightActionText,
      @NonNull WorkSansTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.flRightActionWithCounter = flRightActionWithCounter;
    this.ivActionLeftIcon = ivActionLeftIcon;
    this.ivBack = ivBack;
    this.ivCancelSearch = ivCancelSearch;
    this.ivInbox = ivInbox;
    this.ivMore = ivMore;
    this.ivRightAction = ivRightAction;
    this.ivRightActionExplore = ivRightActionExplore;
    this.llCounterInbox = llCounterInbox;
    this.llSearchContainer = llSearchContainer;
    this.llTrendingSearch = llTrendingSearch;
    this.llTrendingSearchExplore = llTrendingSearchExplore;
    this.rlSearchExploreContainer = rlSearchExploreContainer;
    this.toolbar = toolbar;
    this.topTab = topTab;
    this.tvInboxCount = tvInboxCount;
    this.tvLeftActionText = tvLeftActionText;
    this.tvRightActionText = tvRightActionText;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Narrows the return type to Toolbar; the object is the one also stored in the toolbar field.
   */
  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root comes back detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater without attaching; attaching happens only through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id so that a failure at any of the nineteen steps reports
      // that view; for example, if everything up to ivMore exists but ivRightAction does not, id
      // holds R.id.ivRightAction when the block exits, and later views such as topTab are never
      // searched.
      id = R.id.et_search_text;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.flRightActionWithCounter;
      FrameLayout flRightActionWithCounter = ViewBindings.findChildViewById(rootView, id);
      if (flRightActionWithCounter == null) {
        break missingId;
      }

      id = R.id.ivActionLeftIcon;
      ImageView ivActionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionLeftIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel_search;
      ImageView ivCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSearch == null) {
        break missingId;
      }

      id = R.id.ivInbox;
      ImageView ivInbox = ViewBindings.findChildViewById(rootView, id);
      if (ivInbox == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRightAction;
      ImageView ivRightAction = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAction == null) {
        break missingId;
      }

      id = R.id.ivRightActionExplore;
      ImageView ivRightActionExplore = ViewBindings.findChildViewById(rootView, id);
      if (ivRightActionExplore == null) {
        break missingId;
      }

      id = R.id.llCounterInbox;
      LinearLayout llCounterInbox = ViewBindings.findChildViewById(rootView, id);
      if (llCounterInbox == null) {
        break missingId;
      }

      id = R.id.llSearchContainer;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.llTrendingSearch;
      LinearLayout llTrendingSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTrendingSearch == null) {
        break missingId;
      }

      id = R.id.llTrendingSearchExplore;
      LinearLayout llTrendingSearchExplore = ViewBindings.findChildViewById(rootView, id);
      if (llTrendingSearchExplore == null) {
        break missingId;
      }

      id = R.id.rlSearchExploreContainer;
      RelativeLayout rlSearchExploreContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchExploreContainer == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, so this step cannot take the
      // missing-view path; id still holds R.id.rlSearchExploreContainer, but no break follows
      // before topTab reassigns it. A root that is not an androidx Toolbar throws
      // ClassCastException here, after the fourteen earlier lookups have succeeded.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.topTab;
      ViewSwitch topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.tvInboxCount;
      WorkSansTextView tvInboxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInboxCount == null) {
        break missingId;
      }

      id = R.id.tvLeftActionText;
      WorkSansTextView tvLeftActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftActionText == null) {
        break missingId;
      }

      id = R.id.tvRightActionText;
      WorkSansTextView tvRightActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightActionText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      WorkSansTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the private root and once as toolbar, so both
      // fields refer to the same object.
      return new ToolbarLayoutBinding((Toolbar) rootView, etSearchText, flRightActionWithCounter,
          ivActionLeftIcon, ivBack, ivCancelSearch, ivInbox, ivMore, ivRightAction,
          ivRightActionExplore, llCounterInbox, llSearchContainer, llTrendingSearch,
          llTrendingSearchExplore, rlSearchExploreContainer, toolbar, topTab, tvInboxCount, tvLeftActionText,
          tvRightActionText, tvToolbarTitle);
    }
    // getResourceName turns the stored id into its full name in the package:type/entry form, and
    // the NullPointerException carries it so the missing view can be traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
