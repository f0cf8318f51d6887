/*
 * Gives callers a typed field for the one WorkSansTextView inside a RelativeLayout root, so they
 * need no repeated view lookups. Both inflate overloads end in bind. bind resolves the child and
 * fails at once with the view's resource name when the child is absent.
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

public final class ItemFindFriendsBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WorkSansTextView bannerBtn;

  private ItemFindFriendsBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull WorkSansTextView bannerBtn) {
    this.rootView = rootView;
    this.bannerBtn = bannerBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindFriendsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindFriendsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_friends_banner, parent, false);
    // The parent goes to the inflater only so the root gets layout parameters from it, and
    // attaching happens here by hand. With attachToParent true, a null parent throws
    // NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindFriendsBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerBtn;
      WorkSansTextView bannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannerBtn == null) {
        break missingId;
      }

      return new ItemFindFriendsBannerBinding((RelativeLayout) rootView, bannerBtn);
    }
    // This is reached only through a break, with id still holding the lookup that failed.
    // getResourceName turns that int into a qualified name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
