/*
 * Contract that displays a list of feed items and signals that a post was deleted.
 */
package com.syritec.syritec.presenter.view.profile;

import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface MeView extends BaseView {
    void showPosts(List<FeedItem> posts);
    void postDeleted();
}
