/*
 * Binds RecoveryPasswordEmailActivity's email field and restore button to views found under a root
 * view, and releases them again in unbind. Taps on the button go through a
 * DebouncingOnClickListener to onRestoreClick. unbind nulls the field and detaches the listener
 * before the base class unbinds its own views.
 */
package com.syritec.syritec.view.activity.authorization;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;
import com.syritec.syritec.view.widget.CustomEditText;

public class RecoveryPasswordEmailActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  /**
   * Set to null on unbind, so calling unbind twice throws IllegalStateException.
   */
  private RecoveryPasswordEmailActivity target;

  /**
   * Held so unbind can remove the listener from the same view.
   */
  private View restoreButton;

  public RecoveryPasswordEmailActivity_ViewBinding(RecoveryPasswordEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecoveryPasswordEmailActivity_ViewBinding(final RecoveryPasswordEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
    // Throws if btnRestore is absent, so the layout must contain that id.
    view = Utils.findRequiredView(source, R.id.btnRestore, "method 'onRestoreClick'");
    restoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecoveryPasswordEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    restoreButton.setOnClickListener(null);
    restoreButton = null;

    super.unbind();
  }
}
