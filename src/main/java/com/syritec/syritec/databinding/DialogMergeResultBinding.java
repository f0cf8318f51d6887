/*
 * Binds the dialog_merge_result layout: a ConstraintLayout root with an OK button and three texts.
 * inflate builds the view tree, and bind resolves each child by ID, constructing the binding only
 * when all four are present. tvSuccess is a plain TextView, while the other two texts are
 * WorkSansTextView.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class DialogMergeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final WorkSansTextView tvMessage;

  /**
   * Typed as TextView, not WorkSansTextView, so any WorkSansTextView-specific methods are not
   * available on it.
   */
  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final WorkSansTextView tvTitle;

  private DialogMergeResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull WorkSansTextView tvMessage, @NonNull TextView tvSuccess,
      @NonNull WorkSansTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMergeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, addView is called on the parent,
   * which therefore must not be null.
   */
  @NonNull
  public static DialogMergeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_merge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergeResultBinding bind(@NonNull View rootView) {
    // Lookups run as btnOk, tvMessage, tvSuccess, tvTitle, with id updated before each one. The
    // exception names the first missing view only.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      WorkSansTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      WorkSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException at this cast.
      return new DialogMergeResultBinding((ConstraintLayout) rootView, btnOk, tvMessage, tvSuccess,
          tvTitle);
    }
    // The name has the form package:id/entry, for example ending in :id/tvSuccess when that text
    // is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
