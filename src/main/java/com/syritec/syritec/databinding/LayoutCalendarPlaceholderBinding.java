/*
 * Binds the calendar placeholder layout, a LinearLayout root holding one WorkSansTextView, to a
 * typed field. The inflate overloads build the tree and hand it to bind. bind looks up the text
 * view by id and constructs the binding, or throws a NullPointerException naming the id when that
 * view is absent.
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

public final class LayoutCalendarPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkSansTextView tvPlaceholderText;

  private LayoutCalendarPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull WorkSansTextView tvPlaceholderText) {
    this.rootView = rootView;
    this.tvPlaceholderText = tvPlaceholderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can derive layout parameters for the root. Attaching is
    // done by addView below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_placeholder_text;
      WorkSansTextView tvPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutCalendarPlaceholderBinding((LinearLayout) rootView, tvPlaceholderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
