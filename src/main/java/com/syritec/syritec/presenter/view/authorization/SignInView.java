/*
 * Form and profile view with one success callback that takes no arguments.
 */
package com.syritec.syritec.presenter.view.authorization;

import com.syritec.syritec.presenter.view.base.BaseFormView;
import com.syritec.syritec.presenter.view.base.BaseProfileView;

public interface SignInView extends BaseFormView, BaseProfileView {

    void showSuccessAuth();

}
