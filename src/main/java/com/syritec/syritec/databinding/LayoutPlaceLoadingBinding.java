/*
 * Gives typed access to the layout_place_loading layout: an image view and a text view under a
 * RelativeLayout root. inflate builds the tree from the layout resource and can add it to a
 * parent, then calls bind. bind resolves both children by id and fails on the first one missing,
 * so a returned binding always holds both views. Callers update those two views through the public
 * fields and place the layout through getRoot.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class LayoutPlaceLoadingBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind's cast means it must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the image view found under id ivFindAnimView. The binding only stores it and sets no
   * image or animation on it.
   */
  @NonNull
  public final ImageView ivFindAnimView;

  @NonNull
  public final WorkSansTextView tvFindPlaceText;

  private LayoutPlaceLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFindAnimView, @NonNull WorkSansTextView tvFindPlaceText) {
    this.rootView = rootView;
    this.ivFindAnimView = ivFindAnimView;
    this.tvFindPlaceText = tvFindPlaceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no parent LayoutParams and is not attached.
   */
  @NonNull
  public static LayoutPlaceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout attributes for that container
    // without attaching it. addView then attaches only when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_place_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // ivFindAnimView is checked before tvFindPlaceText. If both are absent, the error names
    // ivFindAnimView, because id still holds it when the block breaks.
    missingId: {
      id = R.id.ivFindAnimView;
      ImageView ivFindAnimView = ViewBindings.findChildViewById(rootView, id);
      if (ivFindAnimView == null) {
        break missingId;
      }

      id = R.id.tvFindPlaceText;
      WorkSansTextView tvFindPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPlaceText == null) {
        break missingId;
      }

      return new LayoutPlaceLoadingBinding((RelativeLayout) rootView, ivFindAnimView,
          tvFindPlaceText);
    }
    // Converts the id left by the failing lookup into a resource name, such as
    // package:id/tvFindPlaceText, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
