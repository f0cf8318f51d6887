/*
 * Gives typed access to the layout_notification_placeholder layout: one title text view under a
 * RelativeLayout root. inflate builds the tree from the layout resource and can add it to a
 * parent, then hands the root to bind. bind resolves the title by id and keeps it, with the root,
 * in final fields. A layout without that id makes bind throw, so a constructed binding always has
 * a usable title view.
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

public final class LayoutNotificationPlaceholderBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. The cast in bind requires this to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WorkSansTextView tvNotifPlaceholderTitle;

  private LayoutNotificationPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull WorkSansTextView tvNotifPlaceholderTitle) {
    this.rootView = rootView;
    this.tvNotifPlaceholderTitle = tvNotifPlaceholderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no LayoutParams from a parent, and the caller
   * attaches it later.
   */
  @NonNull
  public static LayoutNotificationPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's LayoutParams, since attachToRoot is false. addView
    // attaches explicitly afterward, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_notification_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The single lookup either yields the title view or breaks out with id still holding
    // R.id.tvNotifPlaceholderTitle for the error below.
    missingId: {
      id = R.id.tvNotifPlaceholderTitle;
      WorkSansTextView tvNotifPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifPlaceholderTitle == null) {
        break missingId;
      }

      return new LayoutNotificationPlaceholderBinding((RelativeLayout) rootView,
          tvNotifPlaceholderTitle);
    }
    // Reports the missing view by resource name, of the form package:id/tvNotifPlaceholderTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
