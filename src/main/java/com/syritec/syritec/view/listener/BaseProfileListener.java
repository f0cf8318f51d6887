/*
 * Callbacks through which a profile view reports taps back to its host; most pass the User
 * concerned, while tag and avatar taps pass the tag text, or the Avatar with its View.
 */
package com.syritec.syritec.view.listener;

import android.view.View;

import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.User;

public interface BaseProfileListener {
    void onTagClicked(String tag);
    void onUserClick(User user);
    void onDateClick(User user);
    void onAvatarClick(Avatar avatar, View view);
    void onPostCountClick(User user);
    void onFollowersClick(User user);
    void onFollowingsClick(User user);
    void onFollowBtnClick(String followingId, User user);
    void onUnfollowBtnClick(String id, User user);
    void switchPushPreferences(User user);
}
