/*
 * Binds a PercentFrameLayout-rooted layout with an oval view and two text views. bind checks
 * blue_oval, textView and textView1 in that order and throws on the first one absent. The
 * container field is not looked up; it is the root itself, so container and getRoot() return the
 * same object.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final View blueOval;

  /**
   * Same instance as rootView; changes made through either reference affect one view.
   */
  @NonNull
  public final PercentFrameLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  private LayoutSwitchBinding(@NonNull PercentFrameLayout rootView, @NonNull View blueOval,
      @NonNull PercentFrameLayout container, @NonNull TextView textView,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.blueOval = blueOval;
    this.container = container;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.blue_oval;
      View blueOval = ViewBindings.findChildViewById(rootView, id);
      if (blueOval == null) {
        break missingId;
      }

      // This casts the root rather than searching for a child, so it cannot trigger the missing-id
      // error. A root of another type throws ClassCastException here, before textView is checked.
      PercentFrameLayout container = (PercentFrameLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as container.
      return new LayoutSwitchBinding((PercentFrameLayout) rootView, blueOval, container, textView,
          textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
