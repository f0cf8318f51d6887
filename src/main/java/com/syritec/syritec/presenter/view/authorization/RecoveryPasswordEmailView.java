/*
 * Form view with error map support and a single success callback.
 */
package com.syritec.syritec.presenter.view.authorization;

import com.syritec.syritec.presenter.view.base.BaseFormView;

public interface RecoveryPasswordEmailView extends BaseFormView {

    void showSuccess();

}
