/*
 * Binds RecoveryPasswordActivity's three CustomEditText fields and its change-password button to
 * views found under a root view, and undoes that binding in unbind. The constructor lets the base
 * binding do its lookups first, then assigns the fields and attaches a ButterKnife
 * DebouncingOnClickListener that forwards taps to onChangePasswordClick. unbind clears the target,
 * the fields and the listener, then hands off to the base class.
 */
package com.syritec.syritec.view.activity.authorization;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;
import com.syritec.syritec.view.widget.CustomEditText;

public class RecoveryPasswordActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  /**
   * Set to null in unbind and used as the already-unbound marker, so a second unbind call throws
   * IllegalStateException.
   */
  private RecoveryPasswordActivity target;

  /**
   * Held only so unbind can detach the click listener from the same button it was set on.
   */
  private View changePasswordButton;

  public RecoveryPasswordActivity_ViewBinding(RecoveryPasswordActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public RecoveryPasswordActivity_ViewBinding(final RecoveryPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etActivationCode = Utils.findRequiredViewAsType(source, R.id.etActivationCode, "field 'etActivationCode'", CustomEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", CustomEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", CustomEditText.class);
    // findRequiredView throws if btnChangePassword is missing, and the description string names
    // the target method in that error.
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onChangePasswordClick'");
    changePasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecoveryPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etActivationCode = null;
    target.etPassword = null;
    target.etConfirmPassword = null;

    changePasswordButton.setOnClickListener(null);
    changePasswordButton = null;

    super.unbind();
  }
}
