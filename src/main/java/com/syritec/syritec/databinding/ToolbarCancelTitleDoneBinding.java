/*
 * Binds a toolbar layout whose Toolbar root holds four WorkSansTextView children for album-select,
 * cancel, done and title text. Both inflate overloads end in bind, which looks the four up by id
 * in a fixed order and throws on the first one missing, so every instance carries four non-null
 * views.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ToolbarCancelTitleDoneBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Field names are camelCase forms of the snake_case ids used in bind; tvAlbumSelect comes from
   * R.id.tv_album_select, and the other three follow the same pattern.
   */
  @NonNull
  public final WorkSansTextView tvAlbumSelect;

  @NonNull
  public final WorkSansTextView tvCancel;

  @NonNull
  public final WorkSansTextView tvDone;

  @NonNull
  public final WorkSansTextView tvTitle;

  private ToolbarCancelTitleDoneBinding(@NonNull Toolbar rootView,
      @NonNull WorkSansTextView tvAlbumSelect, @NonNull WorkSansTextView tvCancel,
      @NonNull WorkSansTextView tvDone, @NonNull WorkSansTextView tvTitle) {
    this.rootView = rootView;
    this.tvAlbumSelect = tvAlbumSelect;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCancelTitleDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCancelTitleDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater without attaching; addView attaches only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.toolbar_cancel_title_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCancelTitleDoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in the order album select, cancel, done, title; if both tv_cancel and tv_done
      // are missing, the exception names only tv_cancel, since the block exits at the first
      // failure.
      id = R.id.tv_album_select;
      WorkSansTextView tvAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      WorkSansTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      WorkSansTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      WorkSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be an androidx.appcompat Toolbar; a platform
      // android.widget.Toolbar is a different class and would fail here with ClassCastException.
      return new ToolbarCancelTitleDoneBinding((Toolbar) rootView, tvAlbumSelect, tvCancel, tvDone,
          tvTitle);
    }
    // id still holds the lookup that broke out, so its resource name identifies the missing view
    // in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
