/*
 * Gives typed access to the layout_other_user_profile_placeholder layout, with one icon and three
 * text views under a RelativeLayout root. inflate creates the view tree and can add it to a
 * parent, then passes the root to bind. bind resolves the four children by id in a fixed order and
 * stops at the first that is absent. The private constructor receives only views already found, so
 * every public field of a returned binding refers to a real view in that tree.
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

public final class LayoutOtherUserProfilePlaceholderBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed by getRoot. bind casts its argument to RelativeLayout, so it
   * must be this layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four view fields are final and set once by the constructor, so they keep pointing at the
   * views found when bind ran.
   */
  @NonNull
  public final ImageView ivInviteIcon;

  @NonNull
  public final WorkSansTextView tvInviteFriendsText;

  @NonNull
  public final WorkSansTextView tvInviteToLogMainMessage;

  @NonNull
  public final WorkSansTextView tvWannaSeePost;

  private LayoutOtherUserProfilePlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivInviteIcon, @NonNull WorkSansTextView tvInviteFriendsText,
      @NonNull WorkSansTextView tvInviteToLogMainMessage,
      @NonNull WorkSansTextView tvWannaSeePost) {
    this.rootView = rootView;
    this.ivInviteIcon = ivInviteIcon;
    this.tvInviteFriendsText = tvInviteFriendsText;
    this.tvInviteToLogMainMessage = tvInviteToLogMainMessage;
    this.tvWannaSeePost = tvWannaSeePost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout attributes are not turned into LayoutParams
   * and nothing is attached.
   */
  @NonNull
  public static LayoutOtherUserProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherUserProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only shapes LayoutParams. The explicit
    // addView below attaches instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_other_user_profile_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherUserProfilePlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order ivInviteIcon, tvInviteFriendsText, tvInviteToLogMainMessage,
    // tvWannaSeePost, and each sets id first. If the layout lacked both tvInviteFriendsText and
    // tvWannaSeePost, the break at tvInviteFriendsText means only that id is reported.
    missingId: {
      id = R.id.ivInviteIcon;
      ImageView ivInviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteIcon == null) {
        break missingId;
      }

      id = R.id.tvInviteFriendsText;
      WorkSansTextView tvInviteFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsText == null) {
        break missingId;
      }

      id = R.id.tvInviteToLogMainMessage;
      WorkSansTextView tvInviteToLogMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteToLogMainMessage == null) {
        break missingId;
      }

      id = R.id.tvWannaSeePost;
      WorkSansTextView tvWannaSeePost = ViewBindings.findChildViewById(rootView, id);
      if (tvWannaSeePost == null) {
        break missingId;
      }

      return new LayoutOtherUserProfilePlaceholderBinding((RelativeLayout) rootView, ivInviteIcon,
          tvInviteFriendsText, tvInviteToLogMainMessage, tvWannaSeePost);
    }
    // Only a break reaches here, so id names the first missing view. Its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
