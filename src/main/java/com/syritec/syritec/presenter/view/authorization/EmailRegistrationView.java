/*
 * Combines field error display with profile display, and adds separate success callbacks for
 * registration and for login.
 */
package com.syritec.syritec.presenter.view.authorization;

import com.syritec.syritec.presenter.view.base.BaseFormView;
import com.syritec.syritec.presenter.view.base.BaseProfileView;

public interface EmailRegistrationView extends BaseFormView, BaseProfileView {

    void showSuccessRegistration();

    void showSuccessLogin();

}
