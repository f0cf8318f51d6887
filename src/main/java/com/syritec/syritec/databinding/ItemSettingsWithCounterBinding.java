/*
 * Binds the item_settings_with_counter layout: the same icon and title ids as item_settings plus a
 * tvNotificationsCount text view, under a LinearLayout root. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up the three children in a fixed order and throws a
 * NullPointerException naming the first missing id. Because the ids are shared, a binding of
 * either class works only with the layout whose extra child is present.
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

public final class ItemSettingsWithCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingsIcon;

  /**
   * Present only in this binding. Binding an item_settings root here fails at this lookup even
   * though the icon and title are found.
   */
  @NonNull
  public final WorkSansTextView tvNotificationsCount;

  @NonNull
  public final WorkSansTextView tvSettingItemTitle;

  /**
   * Private, so bind is the only path to an instance, and only after all three views were found.
   */
  private ItemSettingsWithCounterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSettingsIcon, @NonNull WorkSansTextView tvNotificationsCount,
      @NonNull WorkSansTextView tvSettingItemTitle) {
    this.rootView = rootView;
    this.ivSettingsIcon = ivSettingsIcon;
    this.tvNotificationsCount = tvNotificationsCount;
    this.tvSettingItemTitle = tvSettingItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsWithCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsWithCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root gets parent-generated LayoutParams, then attaches via
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_with_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsWithCounterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivSettingsIcon;
      ImageView ivSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsIcon == null) {
        break missingId;
      }

      // Looked up between the icon and the title. For example, with the counter and the title both
      // missing, the message names tvNotificationsCount.
      id = R.id.tvNotificationsCount;
      WorkSansTextView tvNotificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsCount == null) {
        break missingId;
      }

      id = R.id.tvSettingItemTitle;
      WorkSansTextView tvSettingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ItemSettingsWithCounterBinding((LinearLayout) rootView, ivSettingsIcon,
          tvNotificationsCount, tvSettingItemTitle);
    }
    // id holds the first id whose lookup returned null. getResourceName converts it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
