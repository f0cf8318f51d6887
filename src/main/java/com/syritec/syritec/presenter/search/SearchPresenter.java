/*
 * Stores a search text in SearchManager under a per-tab key, such as the keys the search tab
 * presenters return, so each tab keeps its own history.
 */
package com.syritec.syritec.presenter.search;

import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.search.SearchView;
import com.syritec.syritec.util.manager.SearchManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    public void saveLastSearchRequest(String searchRequest, String searchRequestKey) {
        SearchManager.addRequest(searchRequest, searchRequestKey);
    }

}
