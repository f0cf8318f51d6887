/*
 * Wraps one inflated item_contact layout so its checkbox, photo and two text views are reachable
 * through typed final fields. The view tree comes either from inflate, which inflates, optionally
 * attaches and then delegates to bind, or from a view passed straight to bind. bind resolves every
 * child before constructing the object, so a returned binding always holds all four views. A
 * layout lacking any of them fails with a NullPointerException that names that view's resource.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final RoundedImageView ivContactPhoto;

  @NonNull
  public final WorkSansTextView tvContactAddInfo;

  @NonNull
  public final WorkSansTextView tvContactName;

  private ItemContactBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull RoundedImageView ivContactPhoto,
      @NonNull WorkSansTextView tvContactAddInfo, @NonNull WorkSansTextView tvContactName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivContactPhoto = ivContactPhoto;
    this.tvContactAddInfo = tvContactAddInfo;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params for the
    // root; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this block skips the constructor and lands on the throw below, with id still
    // set to the lookup that failed; for example, if only ivContactPhoto is absent, id is
    // R.id.ivContactPhoto and the two text views are never looked up.
    missingId: {
      id = R.id.cbCheck;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.ivContactPhoto;
      RoundedImageView ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      id = R.id.tvContactAddInfo;
      WorkSansTextView tvContactAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAddInfo == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      WorkSansTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemContactBinding((RelativeLayout) rootView, cbCheck, ivContactPhoto,
          tvContactAddInfo, tvContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
