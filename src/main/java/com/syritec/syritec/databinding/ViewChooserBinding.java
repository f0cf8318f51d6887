/*
 * Binds view_chooser's arrow icon, selector icon and three text views (hint, label, text) against
 * a parent container. inflate adds the layout's content straight into the given parent and binds
 * against that parent, so getRoot returns the parent itself. bind checks the five ids in field
 * order and throws, naming the first absent id, before any holder is built.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ViewChooserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelectorIcon;

  @NonNull
  public final WorkSansTextView tvHint;

  @NonNull
  public final WorkSansTextView tvLabel;

  @NonNull
  public final WorkSansTextView tvText;

  private ViewChooserBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivSelectorIcon, @NonNull WorkSansTextView tvHint,
      @NonNull WorkSansTextView tvLabel, @NonNull WorkSansTextView tvText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSelectorIcon = ivSelectorIcon;
    this.tvHint = tvHint;
    this.tvLabel = tvLabel;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches its result to a non-null root, which is why
    // parent must be non-null; the check above enforces this with an NPE named "parent".
    inflater.inflate(R.layout.view_chooser, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_selector_icon;
      ImageView ivSelectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      WorkSansTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_label;
      WorkSansTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_text;
      WorkSansTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view holding these five ids is
      // accepted.
      return new ViewChooserBinding(rootView, ivArrow, ivSelectorIcon, tvHint, tvLabel, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
