/*
 * Binds the settings layout, exposing a radius text field, a radius seek bar, a private-profile
 * switch and two text views under a LinearLayout root. Creation flows from inflate to bind. bind
 * finds each child by id in declaration order and throws on the first absent one. Nothing here
 * links the radius text field to the seek bar, so any syncing between them must be done by the
 * code using these fields.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etRadius;

  @NonNull
  public final AppCompatSeekBar sbRadius;

  @NonNull
  public final SwitchCompat swPrivateProfile;

  @NonNull
  public final WorkSansTextView tvAllPushSettings;

  @NonNull
  public final WorkSansTextView tvExploreRadiusTitle;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etRadius, @NonNull AppCompatSeekBar sbRadius,
      @NonNull SwitchCompat swPrivateProfile, @NonNull WorkSansTextView tvAllPushSettings,
      @NonNull WorkSansTextView tvExploreRadiusTitle) {
    this.rootView = rootView;
    this.etRadius = etRadius;
    this.sbRadius = sbRadius;
    this.swPrivateProfile = swPrivateProfile;
    this.tvAllPushSettings = tvAllPushSettings;
    this.tvExploreRadiusTitle = tvExploreRadiusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent contributes only layout parameters until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup, so a break carries the id of the view that failed, checked
    // in order from etRadius through tvExploreRadiusTitle.
    missingId: {
      id = R.id.etRadius;
      AppCompatEditText etRadius = ViewBindings.findChildViewById(rootView, id);
      if (etRadius == null) {
        break missingId;
      }

      id = R.id.sbRadius;
      AppCompatSeekBar sbRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbRadius == null) {
        break missingId;
      }

      id = R.id.swPrivateProfile;
      // If a view with this id is not a SwitchCompat, the assignment throws ClassCastException
      // rather than yielding null.
      SwitchCompat swPrivateProfile = ViewBindings.findChildViewById(rootView, id);
      if (swPrivateProfile == null) {
        break missingId;
      }

      id = R.id.tvAllPushSettings;
      WorkSansTextView tvAllPushSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPushSettings == null) {
        break missingId;
      }

      id = R.id.tvExploreRadiusTitle;
      WorkSansTextView tvExploreRadiusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreRadiusTitle == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. A root that is not a LinearLayout fails the
      // cast here.
      return new FragmentSettingsBinding((LinearLayout) rootView, etRadius, sbRadius,
          swPrivateProfile, tvAllPushSettings, tvExploreRadiusTitle);
    }
    // getResourceName returns the package-qualified form, such as com.syritec.syritec:id/etRadius,
    // which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
