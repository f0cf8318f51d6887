/*
 * Binds the view_post_gallery layout to typed references for its sixteen required child views.
 * Either inflate method builds the layout detached, adds it to the parent only when asked, and
 * hands the root to bind; bind can also be called directly on a view inflated elsewhere. bind
 * looks each child up by id in a fixed order and builds the binding only when every lookup
 * succeeds, so no field is ever null; otherwise it throws NullPointerException naming the first
 * missing id. The root must be a RelativeLayout, because bind casts it.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ViewPostGalleryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it unchanged, so it is the
   * layout's own root and never the parent it may be attached to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final WorkSansTextView tvCommentCount;

  @NonNull
  public final WorkSansTextView tvCommentCountLabel;

  @NonNull
  public final WorkSansTextView tvCool;

  @NonNull
  public final WorkSansTextView tvCoolCount;

  @NonNull
  public final WorkSansTextView tvCoolCountLabel;

  @NonNull
  public final WorkSansTextView tvCuisine;

  @NonNull
  public final WorkSansTextView tvDate;

  @NonNull
  public final WorkSansTextView tvTitle;

  @NonNull
  public final WorkSansTextView tvUserName;

  /**
   * Typed as ImageView despite its prefix, so only image APIs apply to it.
   */
  @NonNull
  public final ImageView tvSyritec;

  @NonNull
  public final WorkSansTextView tvSyritecCount;

  @NonNull
  public final WorkSansTextView tvSyritecCountLabel;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has succeeded.
   */
  private ViewPostGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomPanel, @NonNull View divider,
      @NonNull RoundedImageView ivUserAvatar, @NonNull ImageView ivVote,
      @NonNull WorkSansTextView tvCommentCount, @NonNull WorkSansTextView tvCommentCountLabel,
      @NonNull WorkSansTextView tvCool, @NonNull WorkSansTextView tvCoolCount,
      @NonNull WorkSansTextView tvCoolCountLabel, @NonNull WorkSansTextView tvCuisine,
      @NonNull WorkSansTextView tvDate, @NonNull WorkSansTextView tvTitle,
      @NonNull WorkSansTextView tvUserName, @NonNull ImageView tvSyritec,
      @NonNull WorkSansTextView tvSyritecCount, @NonNull WorkSansTextView tvSyritecCountLabel) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.divider = divider;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVote = ivVote;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentCountLabel = tvCommentCountLabel;
    this.tvCool = tvCool;
    this.tvCoolCount = tvCoolCount;
    this.tvCoolCountLabel = tvCoolCountLabel;
    this.tvCuisine = tvCuisine;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvSyritec = tvSyritec;
    this.tvSyritecCount = tvSyritecCount;
    this.tvSyritecCountLabel = tvSyritecCountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into LayoutParams, so a caller
   * who adds this view somewhere later must size it itself.
   */
  @NonNull
  public static ViewPostGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_post_gallery, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so callers passing true
    // must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup fails and breaks out, id still names
      // that view; for example, with divider and tv_date both absent, only divider is reported.
      id = R.id.bottom_panel;
      // Returns null when no view with this id is found under rootView.
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vote;
      ImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      WorkSansTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_count_label;
      WorkSansTextView tvCommentCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_cool;
      WorkSansTextView tvCool = ViewBindings.findChildViewById(rootView, id);
      if (tvCool == null) {
        break missingId;
      }

      id = R.id.tv_cool_count;
      WorkSansTextView tvCoolCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolCount == null) {
        break missingId;
      }

      id = R.id.tv_cool_count_label;
      WorkSansTextView tvCoolCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_cuisine;
      WorkSansTextView tvCuisine = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisine == null) {
        break missingId;
      }

      id = R.id.tv_date;
      WorkSansTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      WorkSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      WorkSansTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_syritec;
      ImageView tvSyritec = ViewBindings.findChildViewById(rootView, id);
      if (tvSyritec == null) {
        break missingId;
      }

      id = R.id.tv_syritec_count;
      WorkSansTextView tvSyritecCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSyritecCount == null) {
        break missingId;
      }

      id = R.id.tv_syritec_count_label;
      WorkSansTextView tvSyritecCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSyritecCountLabel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even though
      // every child lookup has already passed.
      return new ViewPostGalleryBinding((RelativeLayout) rootView, bottomPanel, divider,
          ivUserAvatar, ivVote, tvCommentCount, tvCommentCountLabel, tvCool, tvCoolCount,
          tvCoolCountLabel, tvCuisine, tvDate, tvTitle, tvUserName, tvSyritec, tvSyritecCount,
          tvSyritecCountLabel);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
