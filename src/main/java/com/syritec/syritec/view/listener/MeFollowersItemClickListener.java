/*
 * User item callbacks for a followers list, plus accept and delete actions on a pending
 * FollowingRequestItem.
 */
package com.syritec.syritec.view.listener;

import com.syritec.syritec.model.dto.FollowingRequestItem;

public interface MeFollowersItemClickListener extends UserItemListener{
    void onAcceptRequestClick(FollowingRequestItem followingRequestItem);
    void onDeleteRequestClick(FollowingRequestItem followingRequestItem);
}
