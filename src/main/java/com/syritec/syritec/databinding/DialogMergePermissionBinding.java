/*
 * Binds the dialog_merge_permission layout: a ConstraintLayout root with agree and cancel buttons,
 * two LinearLayout containers and three WorkSansTextView texts. Both inflate overloads finish by
 * calling bind. bind checks all seven IDs in field order and calls the private constructor only
 * when every one resolves, so each public field of a returned binding is non-null.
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

public final class DialogMergePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final WorkSansTextView tvMessage;

  @NonNull
  public final WorkSansTextView tvSubTitle;

  @NonNull
  public final WorkSansTextView tvTitle;

  private DialogMergePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgree, @NonNull Button btnCancel, @NonNull LinearLayout llBtnContainer,
      @NonNull LinearLayout llImageContainer, @NonNull WorkSansTextView tvMessage,
      @NonNull WorkSansTextView tvSubTitle, @NonNull WorkSansTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.llBtnContainer = llBtnContainer;
    this.llImageContainer = llImageContainer;
    this.tvMessage = tvMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so it has no container layout params and is not
   * attached.
   */
  @NonNull
  public static DialogMergePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false inside the inflater, and the parent only shapes layout params.
   * attachToParent true requires a non-null parent because of the addView call.
   */
  @NonNull
  public static DialogMergePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_merge_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergePermissionBinding bind(@NonNull View rootView) {
    // id always holds the ID being resolved. After a break it names the first missing view in the
    // order btnAgree, btnCancel, llBtnContainer, llImageContainer, tvMessage, tvSubTitle, tvTitle,
    // and nothing after it is looked up.
    int id;
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.llBtnContainer;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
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

      id = R.id.tvSubTitle;
      WorkSansTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      WorkSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogMergePermissionBinding((ConstraintLayout) rootView, btnAgree, btnCancel,
          llBtnContainer, llImageContainer, tvMessage, tvSubTitle, tvTitle);
    }
    // getResourceName returns package:id/entry. For example, a missing cancel button produces a
    // message ending in :id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
