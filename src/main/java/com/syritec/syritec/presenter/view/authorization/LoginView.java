/*
 * Login form contract: field error map, profile display and one argument-free success callback.
 */
package com.syritec.syritec.presenter.view.authorization;

import com.syritec.syritec.presenter.view.base.BaseFormView;
import com.syritec.syritec.presenter.view.base.BaseProfileView;

public interface LoginView extends BaseFormView, BaseProfileView {

    void showSuccess();
}
