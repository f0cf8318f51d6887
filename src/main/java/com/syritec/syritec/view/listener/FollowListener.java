/*
 * Follow and unfollow button callbacks, each passing an id string and the User.
 */
package com.syritec.syritec.view.listener;

import com.syritec.syritec.model.dto.User;

public interface FollowListener {
    void onFollowBtnClick(String followingId, User user);
    void onUnfollowBtnClick(String id, User user);
}
