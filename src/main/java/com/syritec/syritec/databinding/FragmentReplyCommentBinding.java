/*
 * Binds the fragment_reply_comment layout, a LinearLayout with one required child: a
 * MentionsEditText comment field. The inflate overloads create the tree and pass it to bind, which
 * finds that child by id or throws.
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
import com.syritec.syritec.view.widget.mention.MentionsEditText;

public final class FragmentReplyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MentionsEditText etCommentInputField;

  private FragmentReplyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull MentionsEditText etCommentInputField) {
    this.rootView = rootView;
    this.etCommentInputField = etCommentInputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not applied and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so root is this layout's LinearLayout; attachToParent adds
    // it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etCommentInputField;
      // The view with this id must be a MentionsEditText, or the assignment throws
      // ClassCastException.
      MentionsEditText etCommentInputField = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInputField == null) {
        break missingId;
      }

      // Requires the top view to be a LinearLayout.
      return new FragmentReplyCommentBinding((LinearLayout) rootView, etCommentInputField);
    }
    // With only one lookup, id here is always R.id.etCommentInputField, so that name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
