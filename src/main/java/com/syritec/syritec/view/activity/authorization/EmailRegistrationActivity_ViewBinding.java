/*
 * Binds EmailRegistrationActivity's fields to views in the layout and connects three clickable
 * views to its handler methods. The constructor looks up each required view and attaches
 * debouncing listeners that call onRegBtnClick, onLocationClick and onAddAvatarClick. unbind
 * undoes all of this and can run only once.
 */
package com.syritec.syritec.view.activity.authorization;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;
import com.syritec.syritec.view.widget.CustomEditText;

public class EmailRegistrationActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private EmailRegistrationActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131361944;

  private View view2131362799;

  private View view2131362126;

  public EmailRegistrationActivity_ViewBinding(EmailRegistrationActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EmailRegistrationActivity_ViewBinding(final EmailRegistrationActivity target,
      View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has the wrong type, with a message
    // naming the field.
    target.etFirstname = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstname'", CustomEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", CustomEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", CustomEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", CustomEditText.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", CustomEditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAddAvatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onRegBtnClick'");
    view2131361944 = view;
    // A debouncing listener suppresses repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocation, "method 'onLocationClick'");
    view2131362799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flAddPhoto, "method 'onAddAvatarClick'");
    view2131362126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddAvatarClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmailRegistrationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFirstname = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etLocation = null;
    target.ivAvatar = null;

    // Detaching the listeners drops the views' references to the activity.
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
    view2131362799.setOnClickListener(null);
    view2131362799 = null;
    view2131362126.setOnClickListener(null);
    view2131362126 = null;

    super.unbind();
  }
}
