/*
 * Exposes the six notification-preference SwitchCompat views of the
 * fragment_notifications_settings layout, under a LinearLayout root. inflate inflates the layout
 * and hands the root to bind, which is also usable on its own. bind resolves the switches in a
 * fixed order. An instance is built only when all six exist; otherwise a NullPointerException
 * names the first id that is absent.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat swCommentRating;

  @NonNull
  public final SwitchCompat swDirectPost;

  @NonNull
  public final SwitchCompat swMentioned;

  @NonNull
  public final SwitchCompat swNewFollowed;

  @NonNull
  public final SwitchCompat swNewFriend;

  @NonNull
  public final SwitchCompat swNewPost;

  /**
   * Private, so instances come only from bind; all six switch references are stored unchanged.
   */
  private FragmentNotificationsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat swCommentRating, @NonNull SwitchCompat swDirectPost,
      @NonNull SwitchCompat swMentioned, @NonNull SwitchCompat swNewFollowed,
      @NonNull SwitchCompat swNewFriend, @NonNull SwitchCompat swNewPost) {
    this.rootView = rootView;
    this.swCommentRating = swCommentRating;
    this.swDirectPost = swDirectPost;
    this.swMentioned = swMentioned;
    this.swNewFollowed = swNewFollowed;
    this.swNewFriend = swNewFriend;
    this.swNewPost = swNewPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters during inflation; adding to it happens separately
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The switches are checked in the order swCommentRating, swDirectPost, swMentioned,
    // swNewFollowed, swNewFriend and swNewPost. If both swMentioned and swNewPost were missing,
    // only swMentioned would be reported, because the first failure ends the search.
    missingId: {
      id = R.id.swCommentRating;
      SwitchCompat swCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (swCommentRating == null) {
        break missingId;
      }

      id = R.id.swDirectPost;
      SwitchCompat swDirectPost = ViewBindings.findChildViewById(rootView, id);
      if (swDirectPost == null) {
        break missingId;
      }

      id = R.id.swMentioned;
      SwitchCompat swMentioned = ViewBindings.findChildViewById(rootView, id);
      if (swMentioned == null) {
        break missingId;
      }

      id = R.id.swNewFollowed;
      SwitchCompat swNewFollowed = ViewBindings.findChildViewById(rootView, id);
      if (swNewFollowed == null) {
        break missingId;
      }

      id = R.id.swNewFriend;
      SwitchCompat swNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (swNewFriend == null) {
        break missingId;
      }

      id = R.id.swNewPost;
      SwitchCompat swNewPost = ViewBindings.findChildViewById(rootView, id);
      if (swNewPost == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a LinearLayout; any other type throws a
      // ClassCastException here.
      return new FragmentNotificationsSettingsBinding((LinearLayout) rootView, swCommentRating,
          swDirectPost, swMentioned, swNewFollowed, swNewFriend, swNewPost);
    }
    // id still holds the value that was not found, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
