/*
 * Gives typed access to the layout_near_btn layout: one image view and two text views under a
 * SquareLinearLayout root. inflate creates the tree from the layout resource and can add it to a
 * parent, then calls bind. bind finds each child by id, fails fast on the first one missing, and
 * otherwise stores all of them in final fields. Callers read the public fields to update the views
 * and use getRoot to place the whole layout.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.SquareLinearLayout;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutNearBtnBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to SquareLinearLayout, so it must be the
   * root of this layout and not a child of it.
   */
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final WorkSansTextView tvMe;

  @NonNull
  public final WorkSansTextView tvNear;

  private LayoutNearBtnBinding(@NonNull SquareLinearLayout rootView,
      @NonNull ImageView ivArrowIcon, @NonNull WorkSansTextView tvMe,
      @NonNull WorkSansTextView tvNear) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.tvMe = tvMe;
    this.tvNear = tvNear;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout attributes are not applied and the result
   * is not attached.
   */
  @NonNull
  public static LayoutNearBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for that container while keeping
    // attachToRoot false. addView then attaches explicitly, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_near_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ivArrowIcon, tvMe, tvNear, and the first null one ends the block
    // with id still set to it. For example, a layout lacking tvMe reports tvMe, even if tvNear is
    // also gone.
    missingId: {
      id = R.id.ivArrowIcon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.tvMe;
      WorkSansTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tvNear;
      WorkSansTextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      return new LayoutNearBtnBinding((SquareLinearLayout) rootView, ivArrowIcon, tvMe, tvNear);
    }
    // Reached only by a break, so id always names a view that was not found. getResourceName turns
    // it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
