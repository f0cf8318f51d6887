/*
 * Base view contract whose only addition is displaying one user.
 */
package com.syritec.syritec.presenter.view.profile;

import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.view.base.BaseView;

public interface BaseUserView extends BaseView {
    void showUser(User user);
}
