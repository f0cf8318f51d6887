/*
 * Turns the item_work_hour layout into a holder of its RelativeLayout root and two
 * WorkSansTextView children. inflate builds the tree and passes it to bind, which finds both
 * children by id and throws if either is absent.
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

public final class ItemWorkHourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WorkSansTextView tvWorkDay;

  @NonNull
  public final WorkSansTextView tvWorkHours;

  private ItemWorkHourBinding(@NonNull RelativeLayout rootView,
      @NonNull WorkSansTextView tvWorkDay, @NonNull WorkSansTextView tvWorkHours) {
    this.rootView = rootView;
    this.tvWorkDay = tvWorkDay;
    this.tvWorkHours = tvWorkHours;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkHourBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child; if both are absent, only tvWorkDay is named,
    // because it is checked first.
    missingId: {
      id = R.id.tvWorkDay;
      WorkSansTextView tvWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDay == null) {
        break missingId;
      }

      id = R.id.tvWorkHours;
      WorkSansTextView tvWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHours == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, and it throws
      // ClassCastException if the root is of another class.
      return new ItemWorkHourBinding((RelativeLayout) rootView, tvWorkDay, tvWorkHours);
    }
    // getResourceName converts the failing id to its package:id/name form so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
