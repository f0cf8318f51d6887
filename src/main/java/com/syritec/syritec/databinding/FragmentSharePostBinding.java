/*
 * Binds the post-sharing layout, exposing a comment EditText and a text view under a LinearLayout
 * root. inflate builds the tree without attaching it, attaches it on request, and calls bind. bind
 * requires both children and throws, naming the first missing id. Nothing here updates the text
 * view as the comment changes; that wiring belongs to the caller.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentSharePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etShareComment;

  @NonNull
  public final WorkSansTextView tvLettersCount;

  private FragmentSharePostBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etShareComment, @NonNull WorkSansTextView tvLettersCount) {
    this.rootView = rootView;
    this.etShareComment = etShareComment;
    this.tvLettersCount = tvLettersCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from adding the view, so the explicit addView is the only way it
    // gets attached.
    View root = inflater.inflate(R.layout.fragment_share_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first, so it is the id reported when both children are missing.
      id = R.id.etShareComment;
      EditText etShareComment = ViewBindings.findChildViewById(rootView, id);
      if (etShareComment == null) {
        break missingId;
      }

      id = R.id.tvLettersCount;
      WorkSansTextView tvLettersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLettersCount == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentSharePostBinding((LinearLayout) rootView, etShareComment, tvLettersCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
