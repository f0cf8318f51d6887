/*
 * Binds the activity_report layout, a LinearLayout with three text views, to typed fields. inflate
 * builds the tree and passes it to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first absent one. Otherwise it wraps them in an immutable
 * instance whose root is returned by getRoot.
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

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkSansTextView tvHarassment;

  @NonNull
  public final WorkSansTextView tvOffensive;

  @NonNull
  public final WorkSansTextView tvOther;

  /**
   * Private so every instance comes from bind, after all three views were confirmed non-null.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull WorkSansTextView tvHarassment, @NonNull WorkSansTextView tvOffensive,
      @NonNull WorkSansTextView tvOther) {
    this.rootView = rootView;
    this.tvHarassment = tvHarassment;
    this.tvOffensive = tvOffensive;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root's XML layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if asked, is
    // done manually next.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If tvOffensive and tvOther were both missing, the loop of checks stops at tvOffensive, so
    // only that id appears in the message.
    missingId: {
      id = R.id.tvHarassment;
      WorkSansTextView tvHarassment = ViewBindings.findChildViewById(rootView, id);
      if (tvHarassment == null) {
        break missingId;
      }

      id = R.id.tvOffensive;
      WorkSansTextView tvOffensive = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive == null) {
        break missingId;
      }

      id = R.id.tvOther;
      WorkSansTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityReportBinding((LinearLayout) rootView, tvHarassment, tvOffensive, tvOther);
    }
    // Turns the failing numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
