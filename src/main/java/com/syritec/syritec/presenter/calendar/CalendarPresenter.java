/*
 * Loads feed posts page by page for a calendar screen, either one user's posts or all log-kind
 * posts, filtered by the current FilterState. getPosts picks the next page and builds the request
 * in getRightRequest. Each response is stored in modelList or appended to it, and then the whole
 * list is shown. A filter change reloads from page 1. Waking up either starts the first load or
 * redraws the list already held.
 */
package com.syritec.syritec.presenter.calendar;

import android.util.Log;

import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.kinds.PostKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.calendar.CalendarView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalendarPresenter extends BasePaginatedPresenter<FeedItem, CalendarView> {

    /**
     * -1 means no user: getRightRequest then asks for all posts instead of one user's.
     */
    private Long userId = -1L;

    public CalendarPresenter(Long userId, BasePresenterActivity activity) {
        super(activity);
        this.userId = userId;
    }

    /**
     * Does nothing while a request is in flight, so a refresh asked for during a load is dropped
     * as well.
     */
    public void getPosts(boolean isFromRefresh){
        if(!isLoading){
            // Clearing the list makes getNextPage return 1, so a refresh always starts at the
            // first page.
            if(isFromRefresh) modelList = null;
            if(getNextPage() != NO_PAGE){
                // The flag is true only for later pages: page 1 passes false and page 2 passes
                // true.
                if(isAwake()) getView().showProgress(getNextPage() != 1);
                isLoading = true;
                rxSubscriptionHelper.manageViewSubscription(getRightRequest()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ModelList<FeedItem>>(activityWeakReference){

                            @Override
                            public void onNext(ModelList<FeedItem> feedItemModelList) {
                                super.onNext(feedItemModelList);
                                // On a refresh the response replaces the list; otherwise it
                                // becomes the list or is appended to the pages already held.
                                if(isFromRefresh){
                                    modelList = feedItemModelList;
                                } else{
                                    if(modelList == null) {
                                        modelList = feedItemModelList;
                                    }
                                    else modelList.add(feedItemModelList);
                                }
                                if(isAwake()){
                                    Log.e("Calendar","show posts");
                                    getView().showPosts(modelList.getData());
                                    getView().showProgress(false);
                                }
                                isLoading = false;
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                error.printStackTrace();
                                isLoading = false;
                                if(isAwake()) getView().showProgress(false);
                            }
                        }));
            }
            else{
                // No further page exists, so only the progress indicator is hidden.
                if(isAwake()) getView().showProgress(false);
            }
        }
    }

    @Override
    public void setFilterState(FilterState filterState) {
        super.setFilterState(filterState);
        // A new filter discards the loaded pages and requests page 1 with it.
        getPosts(true);
    }
    
    private Observable<ModelList<FeedItem>> getRightRequest(){
        // getNextPage is read here before any response changes modelList, so it matches the page
        // checked in getPosts.
        if(userId != -1){
            return ApplicationState.getApiManager().getPostApiService().getUserPosts(
                    userId,
                    filterState.getDateFromString(),
                    filterState.getDateToString(),
                    filterState.getCuisinesIdsList(),
                    filterState.getPlaceIds(),
                    null,
                    null,
                    getNextPage());
        } else{
            return ApplicationState.getApiManager().getPostApiService().getAllPosts(
                    PostKind.log.toString(),
                    filterState.getDateFromString(),
                    filterState.getDateToString(),
                    filterState.getCuisinesIdsList(),
                    filterState.getPlaceIds(),
                    null,
                    null,
                    null,
                    getNextPage());
        }
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();

        // The first wake-up starts loading; later wake-ups redraw the held list without a request.
        if(modelList == null){
            getPosts(false);
        }
        else{
            getView().showPosts(modelList.getData());
        }
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        isLoading = false;
    }
}
