/*
 * Form and profile view with two success callbacks, the second kept distinct for a completed
 * login.
 */
package com.syritec.syritec.presenter.view.authorization;

import com.syritec.syritec.presenter.view.base.BaseFormView;
import com.syritec.syritec.presenter.view.base.BaseProfileView;

public interface RecoveryPasswordActivationView extends BaseFormView, BaseProfileView {

    void showSuccess();

    void showSuccessLogin();
}
