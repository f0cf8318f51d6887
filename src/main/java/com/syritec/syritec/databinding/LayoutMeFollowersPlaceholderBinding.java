/*
 * Binds a followers placeholder with a RelativeLayout root and one required WorkSansTextView.
 * inflate creates the tree and bind checks the text view before building the binding. If the text
 * view is missing, bind throws a NullPointerException that names the id.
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

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutMeFollowersPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WorkSansTextView tvInviteFriendsText;

  private LayoutMeFollowersPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull WorkSansTextView tvInviteFriendsText) {
    this.rootView = rootView;
    this.tvInviteFriendsText = tvInviteFriendsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeFollowersPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeFollowersPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. It is attached manually, so bind always receives the
    // placeholder root.
    View root = inflater.inflate(R.layout.layout_me_followers_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeFollowersPlaceholderBinding bind(@NonNull View rootView) {
    // A single required child, so a plain if check is used with no labeled block.
    int id = R.id.tvInviteFriendsText;
    WorkSansTextView tvInviteFriendsText = ViewBindings.findChildViewById(rootView, id);
    if (tvInviteFriendsText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the layout's root is not a RelativeLayout.
    return new LayoutMeFollowersPlaceholderBinding((RelativeLayout) rootView, tvInviteFriendsText);
  }
}
