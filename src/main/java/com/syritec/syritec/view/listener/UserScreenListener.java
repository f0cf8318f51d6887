/*
 * Callbacks from a user screen: count and date taps pass the Profile, an edit tap passes a
 * MeLogListener.EditOpenSection, and an avatar tap passes the Avatar with the tapped View.
 */
package com.syritec.syritec.view.listener;

import android.view.View;

import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.User;

public interface UserScreenListener {
    void onProgressItemClick();
    void onCoinsClick();
    void onPostCountClick(Profile profile);
    void onFollowersClick(Profile profile);
    void onFollowingsClick(Profile profile);
    void onEditClick(MeLogListener.EditOpenSection openSection);
    void onUserClick(User user);
    void onDateClick(Profile profile);
    void onTagClick(String tag);
    void onAvatarClick(Avatar picture, View view);
}
