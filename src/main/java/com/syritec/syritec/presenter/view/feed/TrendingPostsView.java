/*
 * Receives trending filters, and receives posts as Post values rather than the FeedItem lists the
 * other feed contracts use.
 */
package com.syritec.syritec.presenter.view.feed;

import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.TrendingFiltersModelList;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface TrendingPostsView extends BaseView {

    void showTrendingFeatures(TrendingFiltersModelList filter);

    void showPosts(List<Post> posts);
}
