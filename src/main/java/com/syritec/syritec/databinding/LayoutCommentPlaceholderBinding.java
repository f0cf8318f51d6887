/*
 * Binds the comment placeholder layout, whose root is a RelativeLayout, to typed references for
 * its icon and two text views. Both inflate overloads end in bind, which resolves the three ids in
 * order and constructs the binding only after all of them are found. If any lookup comes back
 * null, the remaining lookups are skipped and a NullPointerException names the missing id.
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

public final class LayoutCommentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaceholderIcon;

  @NonNull
  public final WorkSansTextView tvInviteFriendsText;

  @NonNull
  public final WorkSansTextView tvMessageSecondary;

  private LayoutCommentPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlaceholderIcon, @NonNull WorkSansTextView tvInviteFriendsText,
      @NonNull WorkSansTextView tvMessageSecondary) {
    this.rootView = rootView;
    this.ivPlaceholderIcon = ivPlaceholderIcon;
    this.tvInviteFriendsText = tvInviteFriendsText;
    this.tvMessageSecondary = tvMessageSecondary;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; this is the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is the layout itself. parent, when
    // given, only shapes the root's layout parameters, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_comment_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentPlaceholderBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast assumes a RelativeLayout root; passing bind a tree with any other root type fails
      // here with ClassCastException.
      return new LayoutCommentPlaceholderBinding((RelativeLayout) rootView, ivPlaceholderIcon,
          tvInviteFriendsText, tvMessageSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
