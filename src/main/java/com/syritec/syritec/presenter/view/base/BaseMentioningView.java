/*
 * Adds to BaseView a callback receiving the User list for mentioning.
 */
package com.syritec.syritec.presenter.view.base;

import com.syritec.syritec.model.dto.User;

import java.util.List;

public interface BaseMentioningView extends BaseView {

    void showMentioningUsers(List<User> users);

}
