/*
 * Binds the profile toolbar layout: a Toolbar root with left and right action images and a
 * WorkSansTextView title. bind looks up three children in order and exposes the root again under
 * the field toolbarFeed, and the private constructor is reached only after every lookup succeeds.
 * Both inflate overloads end in bind.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ToolbarProfileBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivActionLeftIconProfile;

  @NonNull
  public final ImageView ivRightActionProfile;

  /**
   * Holds the root view itself, the same Toolbar that getRoot() returns, rather than a child found
   * by id.
   */
  @NonNull
  public final Toolbar toolbarFeed;

  @NonNull
  public final WorkSansTextView tvToolbarTitleProfile;

  private ToolbarProfileBinding(@NonNull Toolbar rootView,
                                @NonNull ImageView ivActionLeftIconProfile,
                                @NonNull ImageView ivRightActionProfile, @NonNull Toolbar toolbarFeed,
                                @NonNull WorkSansTextView tvToolbarTitleProfile) {
    this.rootView = rootView;
    this.ivActionLeftIconProfile = ivActionLeftIconProfile;
    this.ivRightActionProfile = ivRightActionProfile;
    this.toolbarFeed = toolbarFeed;
    this.tvToolbarTitleProfile = tvToolbarTitleProfile;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater without attaching; addView attaches only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.toolbar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run left icon, right icon, title; if ivRightActionProfile is missing, the message
      // names it even when tvToolbarTitleProfile is also absent, because the block exits before
      // the title is searched.
      id = R.id.ivActionLeftIconProfile;
      ImageView ivActionLeftIconProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivActionLeftIconProfile == null) {
        break missingId;
      }

      id = R.id.ivRightActionProfile;
      ImageView ivRightActionProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivRightActionProfile == null) {
        break missingId;
      }

      // The root is cast instead of being looked up, so this step never takes the missing-view
      // path or changes id; a root that is not an androidx Toolbar throws ClassCastException here,
      // before the title lookup.
      Toolbar toolbarFeed = (Toolbar) rootView;

      id = R.id.tvToolbarTitleProfile;
      WorkSansTextView tvToolbarTitleProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleProfile == null) {
        break missingId;
      }

      // rootView and toolbarFeed are the same reference, stored once privately and once in the
      // public field.
      return new ToolbarProfileBinding((Toolbar) rootView, ivActionLeftIconProfile,
              ivRightActionProfile, toolbarFeed, tvToolbarTitleProfile);
    }
    // id still holds the lookup that failed, so its resource name in the NullPointerException
    // message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
