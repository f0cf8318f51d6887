/*
 * Receives suggested users as a User list, plus the BaseView progress and error defaults.
 */
package com.syritec.syritec.presenter.view.feed;

import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface PossibleFriendsView extends BaseView {

    void showPossibleFriends(List<User> recommendations);

}
