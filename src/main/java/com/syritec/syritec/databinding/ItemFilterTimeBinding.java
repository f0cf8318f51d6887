/*
 * Wraps an inflated item_filter_time layout, a PercentRelativeLayout root holding two
 * WorkSansTextViews, tvTimeFrom and tvTimeTo, in typed final fields. inflate inflates, optionally
 * attaches, and hands the root to bind. bind finds both text views before building the binding, so
 * a returned instance always holds both.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemFilterTimeBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final WorkSansTextView tvTimeFrom;

  @NonNull
  public final WorkSansTextView tvTimeTo;

  private ItemFilterTimeBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull WorkSansTextView tvTimeFrom, @NonNull WorkSansTextView tvTimeTo) {
    this.rootView = rootView;
    this.tvTimeFrom = tvTimeFrom;
    this.tvTimeTo = tvTimeTo;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_time, parent, false);
    // parent.addView is called only when attachToParent is true, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_time_from;
      WorkSansTextView tvTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFrom == null) {
        break missingId;
      }

      // Searched only once tv_time_from was found; if just tv_time_to is absent, the error names
      // the tv_time_to resource.
      id = R.id.tv_time_to;
      WorkSansTextView tvTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTo == null) {
        break missingId;
      }

      return new ItemFilterTimeBinding((PercentRelativeLayout) rootView, tvTimeFrom, tvTimeTo);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
