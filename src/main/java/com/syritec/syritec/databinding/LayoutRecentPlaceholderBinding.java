/*
 * Exposes the placeholder WorkSansTextView of a layout rooted in a LinearLayout. bind finds it by
 * id and throws when it is absent. Both inflate methods end in bind, so every instance holds a
 * non-null root and text view for its whole life.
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

public final class LayoutRecentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkSansTextView tvPlaceholderTextRecent;

  private LayoutRecentPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull WorkSansTextView tvPlaceholderTextRecent) {
    this.rootView = rootView;
    this.tvPlaceholderTextRecent = tvPlaceholderTextRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_recent_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentPlaceholderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      // The layout id is snake_case while the field is camelCase, so a failure message names
      // tv_placeholder_text_recent, not the field.
      id = R.id.tv_placeholder_text_recent;
      WorkSansTextView tvPlaceholderTextRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderTextRecent == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new LayoutRecentPlaceholderBinding((LinearLayout) rootView, tvPlaceholderTextRecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
