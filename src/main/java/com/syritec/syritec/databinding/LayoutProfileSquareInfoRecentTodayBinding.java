/*
 * Binds the single tvTimeToday text view of a layout whose root is a SquareLinearLayout. The
 * inflate overloads hand off to bind, which either returns a fully populated object or throws an
 * error naming the missing id. Nothing is kept beyond the root and that one child.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.SquareLinearLayout;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutProfileSquareInfoRecentTodayBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final WorkSansTextView tvTimeToday;

  private LayoutProfileSquareInfoRecentTodayBinding(@NonNull SquareLinearLayout rootView,
      @NonNull WorkSansTextView tvTimeToday) {
    this.rootView = rootView;
    this.tvTimeToday = tvTimeToday;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSquareInfoRecentTodayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: the view is neither given a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSquareInfoRecentTodayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the inflater uses parent only for layout params. Attaching is
    // left to addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_square_info_recent_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSquareInfoRecentTodayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tvTimeToday;
      WorkSansTextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated or supplied view is not a
      // SquareLinearLayout.
      return new LayoutProfileSquareInfoRecentTodayBinding((SquareLinearLayout) rootView,
          tvTimeToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
