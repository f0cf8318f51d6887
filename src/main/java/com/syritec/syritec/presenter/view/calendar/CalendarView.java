/*
 * Receives FeedItem lists; it repeats the BasePostsView showPosts signature but extends only
 * BaseView.
 */
package com.syritec.syritec.presenter.view.calendar;

import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface CalendarView extends BaseView {

    void showPosts(List<FeedItem> items);
}
