/*
 * Binds a LinearLayout item that holds one WorkSansTextView, tvInviteFriendsText. inflate builds
 * the tree, optionally adds it to the parent, and passes it to bind. bind checks the single child
 * before building the instance.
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

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkSansTextView tvInviteFriendsText;

  private ItemInviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull WorkSansTextView tvInviteFriendsText) {
    this.rootView = rootView;
    this.tvInviteFriendsText = tvInviteFriendsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_friends, parent, false);
    // The parent only lends layout parameters to the inflater. This branch is what attaches the
    // root, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the break can only leave id as R.id.tvInviteFriendsText, so the
    // exception always names that view.
    missingId: {
      id = R.id.tvInviteFriendsText;
      WorkSansTextView tvInviteFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemInviteFriendsBinding((LinearLayout) rootView, tvInviteFriendsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
