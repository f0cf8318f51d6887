/*
 * Post-click callbacks for a profile, plus an invite-friends tap and a date tap.
 */
package com.syritec.syritec.view.listener;

import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.view.listener.base.BasePostClickListener;

public interface ProfileListener extends BasePostClickListener {
    void onInviteFriendsClick();
    void onDateClick(Post post);
}
