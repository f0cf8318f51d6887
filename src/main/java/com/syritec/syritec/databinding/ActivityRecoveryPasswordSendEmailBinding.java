/*
 * Binds the activity_recovery_password_send_email layout, which has a single email field, to typed
 * fields. inflate builds the tree and passes it to bind. bind resolves six children in order,
 * wraps the toolbar view in a nested ToolbarWhiteLayoutBinding, and returns an immutable instance.
 * If any child is absent, it instead throws a NullPointerException carrying that child's resource
 * name.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.CustomEditText;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ActivityRecoveryPasswordSendEmailBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot with the RelativeLayout type so no cast is needed by
   * callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WorkSansTextView btnRestore;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final ImageView ivIconRecovery;

  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  @NonNull
  public final WorkSansTextView tvForgotBigTitle;

  @NonNull
  public final WorkSansTextView tvForgotDescription;

  /**
   * Reached only from bind, which has already rejected any null view, so each field is non-null
   * for the instance's lifetime.
   */
  private ActivityRecoveryPasswordSendEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull WorkSansTextView btnRestore, @NonNull CustomEditText etEmail,
      @NonNull ImageView ivIconRecovery, @NonNull ToolbarWhiteLayoutBinding toolbar,
      @NonNull WorkSansTextView tvForgotBigTitle, @NonNull WorkSansTextView tvForgotDescription) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.etEmail = etEmail;
    this.ivIconRecovery = ivIconRecovery;
    this.toolbar = toolbar;
    this.tvForgotBigTitle = tvForgotBigTitle;
    this.tvForgotDescription = tvForgotDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryPasswordSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and its XML
    // layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryPasswordSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below so the returned
    // root is the inflated view.
    View root = inflater.inflate(R.layout.activity_recovery_password_send_email, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryPasswordSendEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for the error: with etEmail and tvForgotDescription both missing, only etEmail
    // is reported because the block exits at the first null.
    missingId: {
      id = R.id.btnRestore;
      WorkSansTextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivIconRecovery;
      ImageView ivIconRecovery = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRecovery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind is run only after the toolbar view itself was found, so it never receives
      // null.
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

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityRecoveryPasswordSendEmailBinding((RelativeLayout) rootView, btnRestore,
          etEmail, ivIconRecovery, binding_toolbar, tvForgotBigTitle, tvForgotDescription);
    }
    // Converts the int id kept in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
