/*
 * Base for presenters that fetch a list one page at a time: subclasses keep the received pages in
 * modelList, ask getNextPage which page to request, and set isLoading during a request to block a
 * second one.
 */
package com.syritec.syritec.presenter.base;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.presenter.view.base.BaseView;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

public abstract class BasePaginatedPresenter<T, V extends BaseView> extends BasePresenter<V>{

    protected static final int NO_PAGE = -1;

    protected ModelList<T> modelList;

    protected boolean isLoading = false;

    protected FilterState filterState = new FilterState();

    public BasePaginatedPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    /**
     * Gives 1 when nothing is loaded, otherwise the current page plus one (page 3 with more to
     * come gives 4), or NO_PAGE once the last page is in.
     */
    protected int getNextPage(){
        if(modelList == null){
            return 1;
        }
        return modelList.hasNextPage() ? modelList.getCurrentPage()+1 : NO_PAGE;
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        isLoading = false;
        if(getView() != null) getView().showProgress(false);
    }

    public void setFilterState(FilterState filterState){
        this.filterState = filterState;
    }
}
