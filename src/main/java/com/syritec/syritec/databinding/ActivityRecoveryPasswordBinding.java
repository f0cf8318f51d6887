/*
 * Holds typed references to the views of the activity_recovery_password layout so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id in a fixed order, then either constructs the binding or throws a
 * NullPointerException naming the first id it could not find. The toolbar child is wrapped in its
 * own nested binding instead of being kept as a plain view. The constructor is private, so every
 * instance comes through bind, and all fields are final once set.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.CustomEditText;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ActivityRecoveryPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ScrollView return type lets callers use
   * scroll methods without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WorkSansTextView btnChangePassword;

  @NonNull
  public final CustomEditText etActivationCode;

  @NonNull
  public final CustomEditText etConfirmPassword;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final ImageView ivIconRecovery;

  @NonNull
  public final LinearLayout llinputFieldContainer;

  /**
   * Nested binding over the toolbar subtree, so the toolbar's own children are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  @NonNull
  public final WorkSansTextView tvForgotBigTitle;

  @NonNull
  public final WorkSansTextView tvForgotDescription;

  private ActivityRecoveryPasswordBinding(@NonNull ScrollView rootView,
      @NonNull WorkSansTextView btnChangePassword, @NonNull CustomEditText etActivationCode,
      @NonNull CustomEditText etConfirmPassword, @NonNull CustomEditText etPassword,
      @NonNull ImageView ivIconRecovery, @NonNull LinearLayout llinputFieldContainer,
      @NonNull ToolbarWhiteLayoutBinding toolbar, @NonNull WorkSansTextView tvForgotBigTitle,
      @NonNull WorkSansTextView tvForgotDescription) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etActivationCode = etActivationCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivIconRecovery = ivIconRecovery;
    this.llinputFieldContainer = llinputFieldContainer;
    this.toolbar = toolbar;
    this.tvForgotBigTitle = tvForgotBigTitle;
    this.tvForgotDescription = tvForgotDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's XML layout parameters have nothing to be resolved
    // against, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflated root itself comes back, not the parent. A
    // non-null parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_recovery_password, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order below, and only the first gap is reported: if both etPassword and
    // tvForgotTitle were absent, the message would name etPassword alone.
    missingId: {
      id = R.id.btnChangePassword;
      WorkSansTextView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.etActivationCode;
      CustomEditText etActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivationCode == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      CustomEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivIconRecovery;
      ImageView ivIconRecovery = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRecovery == null) {
        break missingId;
      }

      id = R.id.llinputFieldContainer;
      LinearLayout llinputFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llinputFieldContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, then handed to ToolbarWhiteLayoutBinding.bind, which maps the
      // children inside that subtree.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteLayoutBinding binding_toolbar = ToolbarWhiteLayoutBinding.bind(toolbar);

      id = R.id.tvForgotBigTitle;
      WorkSansTextView tvForgotBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotBigTitle == null) {
        break missingId;
      }

      id = R.id.tvForgotDescription;
      WorkSansTextView tvForgotDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityRecoveryPasswordBinding((ScrollView) rootView, btnChangePassword,
          etActivationCode, etConfirmPassword, etPassword, ivIconRecovery, llinputFieldContainer,
          binding_toolbar, tvForgotBigTitle, tvForgotDescription);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
