/*
 * Turns the item_vote layout into a typed holder that keeps its LinearLayout root, two
 * RoundedImageView children and two WorkSansTextView children. Both inflate overloads build the
 * view tree and then pass it to bind, so every instance comes out of bind. bind looks up each
 * child by id and throws if any of them is absent. A caller can also call bind directly on a tree
 * it inflated some other way.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemVoteBinding implements ViewBinding {
  /**
   * Root of the tree in which the public fields below were found; each of those fields is a
   * descendant of this view, not the view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivPostPhoto;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final WorkSansTextView tvDate;

  @NonNull
  public final WorkSansTextView tvUserName;

  private ItemVoteBinding(
      @NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPostPhoto,
      @NonNull RoundedImageView ivUserAvatar,
      @NonNull WorkSansTextView tvDate,
      @NonNull WorkSansTextView tvUserName) {
    this.rootView = rootView;
    this.ivPostPhoto = ivPostPhoto;
    this.ivUserAvatar = ivUserAvatar;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to it without adding the view; the add happens below instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path; because id
    // always holds the last id tried, the message names the first missing view in lookup order.
    missingId: {
      id = R.id.ivPostPhoto;
      RoundedImageView ivPostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPostPhoto == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      WorkSansTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      WorkSansTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout, for example
      // when bind is handed a view inflated from a different layout.
      return new ItemVoteBinding((LinearLayout) rootView, ivPostPhoto, ivUserAvatar, tvDate,
          tvUserName);
    }
    // Example: if tvDate is absent, id is still R.id.tvDate, and the exception reads "Missing
    // required view with ID: " followed by that id's resource name in package:id/tvDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
