/*
 * Adds to BaseView a single callback that receives a list of FeedItem values.
 */
package com.syritec.syritec.presenter.view.base;

import com.syritec.syritec.model.dto.FeedItem;

import java.util.List;

public interface BasePostsView extends BaseView {

    void showPosts(List<FeedItem> items);
}
