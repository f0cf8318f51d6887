/*
 * User item callbacks for a possible-friends banner, plus a see-all tap.
 */
package com.syritec.syritec.view.listener;

public interface PossibleFriendsBannerListener extends UserItemListener {
    void onSeeAllClick();
}
