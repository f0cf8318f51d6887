/*
 * Binds the activity_login layout to typed fields. bind looks up seven required views by id in a
 * fixed order and returns a binding only when all of them exist. The toolbar entry is an included
 * layout, so the view found under R.id.toolbar is passed to ToolbarWhiteLayoutBinding.bind and the
 * nested binding is stored. inflate creates the view tree and hands its root to bind, and getRoot
 * gives back the RelativeLayout root.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.CustomEditText;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WorkSansTextView btnLogin;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final ImageView ivLoginIcon;

  @NonNull
  public final LinearLayout llInputContainer;

  /**
   * A nested binding, not a view. Its own fields reach the views inside the included toolbar
   * layout.
   */
  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  @NonNull
  public final WorkSansTextView tvForgotPassword;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull WorkSansTextView btnLogin, @NonNull CustomEditText etEmail,
      @NonNull CustomEditText etPassword, @NonNull ImageView ivLoginIcon,
      @NonNull LinearLayout llInputContainer, @NonNull ToolbarWhiteLayoutBinding toolbar,
      @NonNull WorkSansTextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivLoginIcon = ivLoginIcon;
    this.llInputContainer = llInputContainer;
    this.toolbar = toolbar;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method gets the layout root. Attaching happens next only when asked
    // for, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is btnLogin, etEmail, etPassword, ivLoginIcon, llInputContainer, toolbar,
    // tvForgotPassword. A missing etPassword is the one reported, even if later views are also
    // absent.
    missingId: {
      id = R.id.btnLogin;
      WorkSansTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivLoginIcon;
      ImageView ivLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIcon == null) {
        break missingId;
      }

      id = R.id.llInputContainer;
      LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar's root is bound in turn. Any exception thrown by that bind comes out
      // here, before tvForgotPassword is checked.
      ToolbarWhiteLayoutBinding binding_toolbar = ToolbarWhiteLayoutBinding.bind(toolbar);

      id = R.id.tvForgotPassword;
      WorkSansTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, etEmail, etPassword,
          ivLoginIcon, llInputContainer, binding_toolbar, tvForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
