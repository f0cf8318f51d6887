/*
 * Receives feed content as a list of FeedItem, plus the BaseView defaults.
 */
package com.syritec.syritec.presenter.view.feed;

import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface FeedsView extends BaseView {

    void showFeeds(List<FeedItem> items);
}
