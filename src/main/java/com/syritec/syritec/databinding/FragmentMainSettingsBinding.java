/*
 * Holds typed references to the two views of R.layout.fragment_main_settings, a RecyclerView and a
 * SwitchCompat, under a LinearLayout root. inflate builds the tree detached and calls bind. bind
 * finds both children by id and throws, naming the first missing one.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class FragmentMainSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final SwitchCompat swPrivateProfile;

  private FragmentMainSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSettings, @NonNull SwitchCompat swPrivateProfile) {
    this.rootView = rootView;
    this.rvSettings = rvSettings;
    this.swPrivateProfile = swPrivateProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root that bind expects, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_main_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.swPrivateProfile;
      SwitchCompat swPrivateProfile = ViewBindings.findChildViewById(rootView, id);
      if (swPrivateProfile == null) {
        break missingId;
      }

      // Unlike most of its neighbours, this layout requires a LinearLayout root; any other root
      // type fails this cast with ClassCastException.
      return new FragmentMainSettingsBinding((LinearLayout) rootView, rvSettings, swPrivateProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
