/*
 * Binds the dialog_merge_started layout: a ConstraintLayout root with an OK button, a LinearLayout
 * image container and two WorkSansTextView texts. The inflate overloads produce the tree and
 * delegate to bind. bind resolves all four children by ID before constructing the binding, so a
 * returned instance never has a null field.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class DialogMergeStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final WorkSansTextView tvMessage;

  @NonNull
  public final WorkSansTextView tvTitle;

  private DialogMergeStartedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout llImageContainer, @NonNull WorkSansTextView tvMessage,
      @NonNull WorkSansTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llImageContainer = llImageContainer;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and remains unattached.
   */
  @NonNull
  public static DialogMergeStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed for layout params only, and attaching is done afterwards with addView. A
   * true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static DialogMergeStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_merge_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergeStartedBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so breaking out leaves it on the first missing view in the
    // order btnOk, llImageContainer, tvMessage, tvTitle. Views after that one are not checked.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llImageContainer;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      WorkSansTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      WorkSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type raises ClassCastException
      // rather than the missing-view exception.
      return new DialogMergeStartedBinding((ConstraintLayout) rootView, btnOk, llImageContainer,
          tvMessage, tvTitle);
    }
    // getResourceName yields package:id/entry. For example, if only the image container is absent,
    // the message ends in :id/llImageContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
