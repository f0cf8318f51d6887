/*
 * Binds the item_private_profile layout, whose LinearLayout root must contain one required
 * ImageView with id ivPrivateIcon. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up that child and throws a NullPointerException naming its id when it is missing.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class ItemPrivateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrivateIcon;

  private ItemPrivateProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrivateIcon) {
    this.rootView = rootView;
    this.ivPrivateIcon = ivPrivateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false so the root gets parent-generated LayoutParams, then adds it
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_private_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateProfileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivPrivateIcon;
      // This is the only lookup, so a failure here always reports ivPrivateIcon's resource name.
      ImageView ivPrivateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateIcon == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, or it throws ClassCastException.
      return new ItemPrivateProfileBinding((LinearLayout) rootView, ivPrivateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
