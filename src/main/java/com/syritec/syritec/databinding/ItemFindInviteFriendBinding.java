/*
 * Gives typed access to an icon ImageView and two WorkSansTextViews inside a LinearLayout root.
 * inflate builds the view tree and hands it to bind. bind looks up the three children in a fixed
 * order and returns a binding only when all are found. getRoot returns the same LinearLayout that
 * bind received.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemFindInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInviteItemIcon;

  @NonNull
  public final WorkSansTextView tvHeader;

  @NonNull
  public final WorkSansTextView tvInviteItemTitle;

  private ItemFindInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInviteItemIcon, @NonNull WorkSansTextView tvHeader,
      @NonNull WorkSansTextView tvInviteItemTitle) {
    this.rootView = rootView;
    this.ivInviteItemIcon = ivInviteItemIcon;
    this.tvHeader = tvHeader;
    this.tvInviteItemTitle = tvInviteItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_invite_friend, parent, false);
    // Passing attachToParent true requires a non-null parent, because the root is added by hand
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindInviteFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below it. The order
    // of lookups decides which id is reported. For example, if both tvHeader and tvInviteItemTitle
    // are absent, the icon lookup succeeds, id stops at R.id.tvHeader, and only tvHeader is named.
    missingId: {
      id = R.id.ivInviteItemIcon;
      ImageView ivInviteItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteItemIcon == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      WorkSansTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInviteItemTitle;
      WorkSansTextView tvInviteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteItemTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ItemFindInviteFriendBinding((LinearLayout) rootView, ivInviteItemIcon, tvHeader,
          tvInviteItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
