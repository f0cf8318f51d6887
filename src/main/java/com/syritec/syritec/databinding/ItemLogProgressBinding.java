/*
 * Binds the item_log_progress layout, giving typed access to a ContentLoadingProgressBar and two
 * text views under a LinearLayout root. Both inflate overloads go through bind. bind resolves the
 * three views in field order and, if any is absent, throws with the resource name of the first
 * missing ID.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemLogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pbImageUploading;

  @NonNull
  public final WorkSansTextView tvProgress;

  @NonNull
  public final WorkSansTextView tvUploadingTitle;

  private ItemLogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pbImageUploading, @NonNull WorkSansTextView tvProgress,
      @NonNull WorkSansTextView tvUploadingTitle) {
    this.rootView = rootView;
    this.pbImageUploading = pbImageUploading;
    this.tvProgress = tvProgress;
    this.tvUploadingTitle = tvUploadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so the returned view is the item
    // root that bind expects.
    View root = inflater.inflate(R.layout.item_log_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogProgressBinding bind(@NonNull View rootView) {
    // Stays set to the last ID tried, which is the missing one when the labeled block is left by a
    // break.
    int id;
    missingId: {
      id = R.id.pbImageUploading;
      ContentLoadingProgressBar pbImageUploading = ViewBindings.findChildViewById(rootView, id);
      if (pbImageUploading == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      WorkSansTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvUploadingTitle;
      WorkSansTextView tvUploadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadingTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass. A root of another class
      // therefore fails here with ClassCastException.
      return new ItemLogProgressBinding((LinearLayout) rootView, pbImageUploading, tvProgress,
          tvUploadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
