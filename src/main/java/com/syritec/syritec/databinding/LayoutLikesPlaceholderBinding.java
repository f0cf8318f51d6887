/*
 * Binds a likes placeholder with a RelativeLayout root that holds an icon and two WorkSansTextView
 * messages. inflate creates the tree and bind checks the three children in order, throwing with
 * the name of the first one missing. Callers then reach the icon and texts through the final
 * fields.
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

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutLikesPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as ImageView, so any ImageView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final ImageView ivPlaceholderIcon;

  @NonNull
  public final WorkSansTextView tvInviteFriendsText;

  @NonNull
  public final WorkSansTextView tvMessageSecondary;

  private LayoutLikesPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlaceholderIcon, @NonNull WorkSansTextView tvInviteFriendsText,
      @NonNull WorkSansTextView tvMessageSecondary) {
    this.rootView = rootView;
    this.ivPlaceholderIcon = ivPlaceholderIcon;
    this.tvInviteFriendsText = tvInviteFriendsText;
    this.tvMessageSecondary = tvMessageSecondary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikesPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikesPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params, while bind
    // still receives the placeholder's own root.
    View root = inflater.inflate(R.layout.layout_likes_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikesPlaceholderBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the child that could not be found.
    int id;
    // A break from any check skips the return and falls to the exception. Finding all three
    // children returns the binding.
    missingId: {
      id = R.id.ivPlaceholderIcon;
      ImageView ivPlaceholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderIcon == null) {
        break missingId;
      }

      id = R.id.tvInviteFriendsText;
      WorkSansTextView tvInviteFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsText == null) {
        break missingId;
      }

      id = R.id.tvMessageSecondary;
      WorkSansTextView tvMessageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSecondary == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even when all
      // children are present.
      return new LayoutLikesPlaceholderBinding((RelativeLayout) rootView, ivPlaceholderIcon,
          tvInviteFriendsText, tvMessageSecondary);
    }
    // For example, if tvInviteFriendsText is missing, the icon check has already passed, the
    // message names tvInviteFriendsText, and tvMessageSecondary is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
