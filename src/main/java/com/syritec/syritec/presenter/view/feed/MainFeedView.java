/*
 * Receives a TrendingFiltersModelList; TrendingPostsView declares the same method alongside post
 * display.
 */
package com.syritec.syritec.presenter.view.feed;

import com.syritec.syritec.model.dto.TrendingFiltersModelList;
import com.syritec.syritec.presenter.view.base.BaseView;

public interface MainFeedView extends BaseView {

    void showTrendingFeatures(TrendingFiltersModelList filter);
}
