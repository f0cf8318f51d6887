/*
 * Feed callbacks joining post clicks with possible-friends banner ones, plus a favorite tap
 * carrying the post's position.
 */
package com.syritec.syritec.view.listener;

import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.view.listener.base.BasePostClickListener;

public interface OnFeedPostClickListener extends BasePostClickListener, PossibleFriendsBannerListener {
    void onFavoriteClick(Post post, int pos);
    void onFindBannerClick();
    void onInviteBannerClick();
}
