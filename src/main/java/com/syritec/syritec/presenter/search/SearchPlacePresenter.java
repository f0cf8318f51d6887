/*
 * Runs the place tab of search. Non-empty text fetches one page of restaurants: near the current
 * location when one is known, and by text alone otherwise. The shared subscriber from
 * SearchTabPresenter appends that page. Empty text sends no request; it clears the loading state
 * and shows an empty list with this tab's saved past searches.
 */
package com.syritec.syritec.presenter.search;

import android.text.TextUtils;

import com.syritec.syritec.model.dto.SearchPlaceItem;
import com.syritec.syritec.presenter.view.search.SearchTabView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.SearchManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPlacePresenter extends SearchTabPresenter<SearchPlaceItem> {

    /**
     * In-flight page request, kept so a new search can cancel it.
     */
    private Subscription subscription = null;

    public SearchPlacePresenter(BasePresenterActivity activity) {
        super(activity);
    }

    @Override
    protected String getSearchRequestKey() {
        return "PLACE_SEARCH_REQUESTS_KEY";
    }

    @Override
    protected void onRequest(String searchText) {
        if (!TextUtils.isEmpty(searchText))
            FlurryManager.TrackOneEvent.trackSearchEvent(FlurryManager.TrackOneEvent.SearchSourceKind.SearchRestaurant, searchText);
        // No request is made here, so the loading flag and spinners that loadData may have turned
        // on are cleared by hand. Without this the view would keep showing progress.
        if (TextUtils.isEmpty(searchText)) {
            mIsLoading = false;
            // The list passed is empty and the empty-text flag is always true in this branch, so
            // the view gets only the saved history.
            if (isAwake()) {
                getView().showNextPageLoading(false);
                getView().showProgress(false);
                ((SearchTabView) getView()).showData(new ArrayList<>(), TextUtils.isEmpty(searchText), SearchManager.getRequestList(getSearchRequestKey()));
            }
        } else if (ApplicationState.getCurrentLocation() != null) {
            // Cancelled first so a page for an older text is not appended after this one.
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
            // Sends the current location's latitude and longitude with the text, asking for the
            // page after the current one.
            subscription = ApplicationState.getApiManager().getRestaurantsApiService()
                    .getAllRestaurantsWithLocation(searchText, mModelList.getCurrentPage() + 1, ApplicationState.getCurrentLocation().getLatitude(), ApplicationState.getCurrentLocation().getLongitude())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(getSubscriber(searchText));
        } else {
            // Without a location, the search falls back to plain text. Any earlier request still
            // running is cancelled first.
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
            subscription = ApplicationState.getApiManager().getRestaurantsApiService()
                    .getAllRestaurants(searchText, mModelList.getCurrentPage() + 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(getSubscriber(searchText));
        }
    }

}
