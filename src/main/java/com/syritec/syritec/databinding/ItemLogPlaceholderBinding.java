/*
 * Binds a placeholder item: a RelativeLayout root holding a title WorkSansTextView and a second
 * WorkSansTextView, tvStartLog. inflate produces the tree and passes it to bind, which must find
 * both children before a binding exists.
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

public final class ItemLogPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WorkSansTextView tvMainPlaceholderTitle;

  @NonNull
  public final WorkSansTextView tvStartLog;

  private ItemLogPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull WorkSansTextView tvMainPlaceholderTitle, @NonNull WorkSansTextView tvStartLog) {
    this.rootView = rootView;
    this.tvMainPlaceholderTitle = tvMainPlaceholderTitle;
    this.tvStartLog = tvStartLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_log_placeholder, parent, false);
    // Attachment is manual here because the inflater always gets false. Passing true therefore
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // tvMainPlaceholderTitle is checked first, so if both views are missing, the message names it
    // rather than tvStartLog.
    missingId: {
      id = R.id.tvMainPlaceholderTitle;
      WorkSansTextView tvMainPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.tvStartLog;
      WorkSansTextView tvStartLog = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLog == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ItemLogPlaceholderBinding((RelativeLayout) rootView, tvMainPlaceholderTitle,
          tvStartLog);
    }
    // getResourceName yields a qualified name of the form package:id/entry, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
