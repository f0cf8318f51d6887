/*
 * Holds typed references to the help-and-support layout: an icon, a title text and five
 * LinearLayout rows for feedback, privacy, tutorial reset, welcome screen and terms. inflate
 * builds the tree from the layout and calls bind. bind looks up all seven children by ID in a
 * fixed order and throws on the first missing one, so every field of a returned instance is set.
 * getRoot exposes the LinearLayout root for the caller to attach or display.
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
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentHelpSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingsIcon;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llResetTutorial;

  @NonNull
  public final LinearLayout llShowWelcomScreen;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final WorkSansTextView tvSettingItemTitle;

  private FragmentHelpSupportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSettingsIcon, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llResetTutorial,
      @NonNull LinearLayout llShowWelcomScreen, @NonNull LinearLayout llTerms,
      @NonNull WorkSansTextView tvSettingItemTitle) {
    this.rootView = rootView;
    this.ivSettingsIcon = ivSettingsIcon;
    this.llFeedback = llFeedback;
    this.llPrivacy = llPrivacy;
    this.llResetTutorial = llResetTutorial;
    this.llShowWelcomScreen = llShowWelcomScreen;
    this.llTerms = llTerms;
    this.tvSettingItemTitle = tvSettingItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller gets an unattached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it is applied through addView below, so a
    // true value with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_help_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpSupportBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id takes that view's ID, so breaking from this block leaves the missing
    // view's ID in id; with llResetTutorial absent, the first three lookups succeed and id ends as
    // R.id.llResetTutorial.
    missingId: {
      id = R.id.ivSettingsIcon;
      ImageView ivSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsIcon == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llResetTutorial;
      LinearLayout llResetTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llResetTutorial == null) {
        break missingId;
      }

      id = R.id.llShowWelcomScreen;
      LinearLayout llShowWelcomScreen = ViewBindings.findChildViewById(rootView, id);
      if (llShowWelcomScreen == null) {
        break missingId;
      }

      id = R.id.llTerms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.tvSettingItemTitle;
      WorkSansTextView tvSettingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHelpSupportBinding((LinearLayout) rootView, ivSettingsIcon, llFeedback,
          llPrivacy, llResetTutorial, llShowWelcomScreen, llTerms, tvSettingItemTitle);
    }
    // Only the first absent view in lookup order is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
