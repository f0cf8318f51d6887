/*
 * Contract whose only addition to BaseView is displaying a list of users.
 */
package com.syritec.syritec.presenter.view.profile;

import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface UserListView extends BaseView {
    void showUsers(List<User> userList);
}
