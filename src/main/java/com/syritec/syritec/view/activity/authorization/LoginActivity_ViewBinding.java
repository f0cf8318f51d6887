/*
 * Connects LoginActivity's two edit texts and its two click handlers to views found in the layout,
 * and undoes that in unbind. The constructor wires the forgot-password and login views to
 * onForgotClick and onLoginClick through debounced listeners, so a quick double tap calls the
 * handler once. It keeps those views in fields so unbind can detach them. unbind may run once: a
 * second call finds target null and throws.
 */
package com.syritec.syritec.view.activity.authorization;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;
import com.syritec.syritec.view.widget.CustomEditText;

public class LoginActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  private LoginActivity target;

  private View view7f0a03e1;

  private View view7f0a0096;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without a given root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is not in the layout or the view is not a CustomEditText.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotClick'");
    view7f0a03e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;

    // Removing the listeners drops the anonymous classes' references to the target activity.
    view7f0a03e1.setOnClickListener(null);
    view7f0a03e1 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;

    super.unbind();
  }
}
