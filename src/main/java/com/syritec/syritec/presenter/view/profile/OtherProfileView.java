/*
 * Adds displaying one user to the BasePostsView contract.
 */
package com.syritec.syritec.presenter.view.profile;

import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.view.base.BasePostsView;

public interface OtherProfileView extends BasePostsView {
    void showUser(User user);
}
