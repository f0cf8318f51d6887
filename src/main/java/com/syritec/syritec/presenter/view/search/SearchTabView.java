/*
 * Search tab contract over items of type T: shows data with a refresh flag and an ad list,
 * supplies the search text and toggles next-page loading.
 */
package com.syritec.syritec.presenter.view.search;

import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface SearchTabView<T> extends BaseView {
    void updateData();

    void showData(List<T> data, boolean isFromRefresh, List<String> adList);

    String getSearchText();

    void showNextPageLoading(boolean isNeed);
}
