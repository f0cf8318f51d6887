/*
 * Binds a friend banner: a LinearLayout root with a rounded avatar, first-name and last-name
 * views, and a status button view. bind looks up four children by id. llDataContainer is not
 * searched for; it is the root itself, so getRoot() and llDataContainer return the same object.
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

public final class ItemFriendBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final WorkSansTextView tvFirstName;

  @NonNull
  public final WorkSansTextView tvFriendStatusBtn;

  @NonNull
  public final WorkSansTextView tvLastName;

  private ItemFriendBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivUserAvatar, @NonNull LinearLayout llDataContainer,
      @NonNull WorkSansTextView tvFirstName, @NonNull WorkSansTextView tvFriendStatusBtn,
      @NonNull WorkSansTextView tvLastName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llDataContainer = llDataContainer;
    this.tvFirstName = tvFirstName;
    this.tvFriendStatusBtn = tvFriendStatusBtn;
    this.tvLastName = tvLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_banner, parent, false);
    // The root is inflated detached and added by hand, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is ivUserAvatar, tvFirstName, tvFriendStatusBtn, tvLastName. The first
    // absent view is the id named in the exception.
    missingId: {
      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // The root doubles as llDataContainer, so this step needs no lookup or null check and leaves
      // id unchanged. A root that is not a LinearLayout throws ClassCastException here, before the
      // name lookups run.
      LinearLayout llDataContainer = (LinearLayout) rootView;

      id = R.id.tvFirstName;
      WorkSansTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvFriendStatusBtn;
      WorkSansTextView tvFriendStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendStatusBtn == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      WorkSansTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      return new ItemFriendBannerBinding((LinearLayout) rootView, ivUserAvatar, llDataContainer,
          tvFirstName, tvFriendStatusBtn, tvLastName);
    }
    // This is reached only by a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
