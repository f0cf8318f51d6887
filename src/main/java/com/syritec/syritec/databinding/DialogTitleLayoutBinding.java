/*
 * Wraps the dialog_title_layout layout, whose root view is itself a single WorkSansTextView, so
 * the binding has no child fields. Both inflate overloads end in bind, which only checks for null
 * and casts the root.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class DialogTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final WorkSansTextView rootView;

  private DialogTitleLayoutBinding(@NonNull WorkSansTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WorkSansTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the inflated text view rather
    // than parent; attaching happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogTitleLayoutBinding((WorkSansTextView) rootView);
  }
}
