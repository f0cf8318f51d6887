/*
 * Contract that displays users, flagged by whether they come from a refresh.
 */
package com.syritec.syritec.presenter.view.share;

import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface SelectFriendsView extends BaseView {
    void showUsers(List<User> users, boolean isFromRefresh);
}
