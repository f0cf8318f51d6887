/*
 * Binds the item_comment_owner_user layout, whose root is a SwipeLayout: inflate builds the view
 * tree, and bind fetches a SquareLinearLayout, a RoundedImageView, a RelativeLayout and four
 * WorkSansTextView from beneath that root. All seven are checked before the private constructor
 * stores them, so a built instance never holds a null field, and the fields are final.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.SquareLinearLayout;
import com.syritec.syritec.view.widget.WorkSansTextView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class ItemCommentOwnerUserBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Looked up by the id bottom_wrapper, not by a name matching this field.
   */
  @NonNull
  public final SquareLinearLayout bottomWrapper;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout rlCenterView;

  @NonNull
  public final WorkSansTextView tvCommentContent;

  @NonNull
  public final WorkSansTextView tvDeleteBtn;

  @NonNull
  public final WorkSansTextView tvTimestamp;

  @NonNull
  public final WorkSansTextView tvUserName;

  private ItemCommentOwnerUserBinding(@NonNull SwipeLayout rootView,
      @NonNull SquareLinearLayout bottomWrapper, @NonNull RoundedImageView ivUserAvatar,
      @NonNull RelativeLayout rlCenterView, @NonNull WorkSansTextView tvCommentContent,
      @NonNull WorkSansTextView tvDeleteBtn, @NonNull WorkSansTextView tvTimestamp,
      @NonNull WorkSansTextView tvUserName) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.ivUserAvatar = ivUserAvatar;
    this.rlCenterView = rlCenterView;
    this.tvCommentContent = tvCommentContent;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvTimestamp = tvTimestamp;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    // Returns the SwipeLayout root given to the constructor; the seven fields are all views
    // beneath it.
    return rootView;
  }

  @NonNull
  public static ItemCommentOwnerUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentOwnerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the SwipeLayout root rather than the
    // parent, which bind needs; attaching follows only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_comment_owner_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentOwnerUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      // Each lookup first stores its id, so on a null result the break carries exactly that id to
      // the error path below.
      id = R.id.bottom_wrapper;
      SquareLinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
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

      id = R.id.tvDeleteBtn;
      WorkSansTextView tvDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBtn == null) {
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

      // Needs the layout root to be a SwipeLayout; a different root type makes this cast throw
      // ClassCastException.
      return new ItemCommentOwnerUserBinding((SwipeLayout) rootView, bottomWrapper, ivUserAvatar,
          rlCenterView, tvCommentContent, tvDeleteBtn, tvTimestamp, tvUserName);
    }
    // Example: if bottom_wrapper and ivUserAvatar are found but rlCenterView is not, id is
    // R.id.rlCenterView and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
