/*
 * Binds the item_comment_other_user layout: inflate builds the view tree, and bind finds six
 * children under the RelativeLayout root (an ImageView, a RoundedImageView, a nested
 * RelativeLayout and three WorkSansTextView) and stores them in final fields. Because bind throws
 * on the first child it cannot find, no instance is ever built with a null field.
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

public final class ItemCommentOtherUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout rlCenterView;

  @NonNull
  public final WorkSansTextView tvCommentContent;

  @NonNull
  public final WorkSansTextView tvTimestamp;

  @NonNull
  public final WorkSansTextView tvUserName;

  private ItemCommentOtherUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReply,
      @NonNull RoundedImageView ivUserAvatar, @NonNull RelativeLayout rlCenterView,
      @NonNull WorkSansTextView tvCommentContent, @NonNull WorkSansTextView tvTimestamp,
      @NonNull WorkSansTextView tvUserName) {
    this.rootView = rootView;
    this.ivReply = ivReply;
    this.ivUserAvatar = ivUserAvatar;
    this.rlCenterView = rlCenterView;
    this.tvCommentContent = tvCommentContent;
    this.tvTimestamp = tvTimestamp;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor, the top of the tree the fields live
    // in.
    return rootView;
  }

  @NonNull
  public static ItemCommentOtherUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attachToRoot false, so the returned view is the layout root, not the parent;
    // the root is added by hand only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_comment_other_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentOtherUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      // id is reassigned before every findChildViewById call, so whichever lookup returns null
      // leaves its own id for the error path.
      id = R.id.ivReply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rlCenterView;
      RelativeLayout rlCenterView = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterView == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      WorkSansTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      WorkSansTextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      WorkSansTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Requires a RelativeLayout at the layout root; any other type makes this cast throw
      // ClassCastException.
      return new ItemCommentOtherUserBinding((RelativeLayout) rootView, ivReply, ivUserAvatar,
          rlCenterView, tvCommentContent, tvTimestamp, tvUserName);
    }
    // Example: if every view but tvTimestamp is found, the block exits at that step and the
    // message ends with the resource name of R.id.tvTimestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
