/*
 * Holds typed references to the views of the dialog_explore_radius layout: a LinearLayout root
 * with an edit text, a seek bar, a title text and an inner LinearLayout. Both inflate overloads
 * end in bind. bind looks up each child by ID and calls the private constructor only after every
 * lookup succeeds, so an instance never holds a null view.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class DialogExploreRadiusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etRadius;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final AppCompatSeekBar sbRadius;

  @NonNull
  public final WorkSansTextView tvExploreRadiusTitle;

  private DialogExploreRadiusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etRadius, @NonNull LinearLayout llInput,
      @NonNull AppCompatSeekBar sbRadius, @NonNull WorkSansTextView tvExploreRadiusTitle) {
    this.rootView = rootView;
    this.etRadius = etRadius;
    this.llInput = llInput;
    this.sbRadius = sbRadius;
    this.tvExploreRadiusTitle = tvExploreRadiusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Nothing supplies layout params for the root, and it is left unattached.
   */
  @NonNull
  public static DialogExploreRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but is always told not to attach, so the parent only supplies
   * layout params and the view is added by hand below. Passing attachToParent true requires a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogExploreRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_explore_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExploreRadiusBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. A break out of the labeled block therefore
    // leaves it at the first missing view, and the message below names that view. Lookups run in
    // field order, so views after the first missing one are never checked.
    int id;
    missingId: {
      id = R.id.etRadius;
      AppCompatEditText etRadius = ViewBindings.findChildViewById(rootView, id);
      if (etRadius == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.sbRadius;
      AppCompatSeekBar sbRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbRadius == null) {
        break missingId;
      }

      id = R.id.tvExploreRadiusTitle;
      WorkSansTextView tvExploreRadiusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreRadiusTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new DialogExploreRadiusBinding((LinearLayout) rootView, etRadius, llInput, sbRadius,
          tvExploreRadiusTitle);
    }
    // getResourceName returns the full form package:id/entry. For example, if only the seek bar is
    // absent, the message ends in :id/sbRadius.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
