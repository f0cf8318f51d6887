/*
 * Provides typed access to the item_calendar layout: inflate builds the tree and bind walks it,
 * fetching one AspectRatioDraweeView and three WorkSansTextView children in a fixed order before
 * storing them with the RelativeLayout root. Each field is final and assigned only by the private
 * constructor, which bind calls after all four lookups succeed, so callers can use the fields
 * without null checks.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.view.widget.imageviews.AspectRatioDraweeView;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectRatioDraweeView ivPostPhoto;

  @NonNull
  public final WorkSansTextView tvDate;

  @NonNull
  public final WorkSansTextView tvHeader;

  @NonNull
  public final WorkSansTextView tvPhotosCount;

  private ItemCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioDraweeView ivPostPhoto, @NonNull WorkSansTextView tvDate,
      @NonNull WorkSansTextView tvHeader, @NonNull WorkSansTextView tvPhotosCount) {
    this.rootView = rootView;
    this.ivPostPhoto = ivPostPhoto;
    this.tvDate = tvDate;
    this.tvHeader = tvHeader;
    this.tvPhotosCount = tvPhotosCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params, because attachToRoot is false; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the break report the view that was not found;
      // moving a lookup above its id assignment would report the wrong view.
      id = R.id.ivPostPhoto;
      AspectRatioDraweeView ivPostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPostPhoto == null) {
        break missingId;
      }

      id = R.id.tvDate;
      WorkSansTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      WorkSansTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPhotosCount;
      WorkSansTextView tvPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosCount == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCalendarBinding((RelativeLayout) rootView, ivPostPhoto, tvDate, tvHeader,
          tvPhotosCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
