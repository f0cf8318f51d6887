/*
 * Loads the paginated feed, optionally around the current location, for a FeedsView, and forwards
 * follow, favorite and vote actions to the server. Feed requests are built from the filters held
 * by FilterManager. A string form of those filters is saved in shared preferences on sleep and
 * compared on wake-up to decide whether to reload. The isLoading, needReload and requestGeneration
 * fields coordinate overlapping requests: a swipe raises the generation, so late answers from
 * older requests are dropped. Follow, unfollow and favorite calls run through rxSubscriptionHelper
 * and report only failures, while votes are fire-and-forget.
 */
package com.syritec.syritec.presenter;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.feed.FeedsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.manager.FilterManager;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedsPresenter extends BasePaginatedPresenter<FeedItem, FeedsView> {

    private static final String TAG = "FeedsPresenter";
    /**
     * When set, the end of the current feed request, whether it succeeds or fails, triggers one
     * swipe reload; it is cleared by every getFeeds call that gets past the loading check.
     */
    private boolean needReload = false;
    /**
     * Selects location-based requests and a separate preferences key for the saved filter string.
     */
    private boolean isNearMe;
    /**
     * Incremented by each swipe load; a response is applied only if its captured value still
     * matches. For example, a page-3 request made at generation 0 is ignored once a swipe has
     * raised the generation to 1.
     */
    private int requestGeneration = 0;

    public FeedsPresenter(BasePresenterActivity presenterActivity, boolean isNearMe) {
        super(presenterActivity);
        this.isNearMe = isNearMe;
    }

    /**
     * Location is read at call time and sent only in near-me mode when a current location is
     * known; otherwise latitude and longitude stay null.
     */
    public void getFeeds(boolean isSwipeLoading) {
        Double latitude = null;
        Double longitude = null;

        if (isNearMe && ApplicationState.getCurrentLocation() != null) {
            latitude = ApplicationState.getCurrentLocation().getLatitude();
            longitude =  ApplicationState.getCurrentLocation().getLongitude();
        }

        // A swipe is let through even while a page is loading, because the generation check
        // discards the older response.
        if (isLoading && !isSwipeLoading) return;
        needReload = false;
        // Clearing the list before reading getNextPage() makes the page number reflect the reset.
        if (isSwipeLoading)
            modelList = null;
        if (getNextPage() == -1) {
            if (isAwake())
                getView().showProgress(false);
            return;
        }
        // Progress is shown only past the first page: page 1 gives false and page 2 gives true.
        if (isAwake())
            getView().showProgress(getNextPage() != 1);
        isLoading = true;
        // Only swipes advance the generation; a paging request shares the current value, so any
        // later swipe invalidates it.
        final int generation = isSwipeLoading ? ++requestGeneration : requestGeneration;
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFeedApiService().getFeedsData(
                getTimeFrom(), getTimeTo(), getCuisinesFilter(), getPlacesFilter(), null, latitude, longitude, getNextPage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ModelList<FeedItem>>(activityWeakReference) {

                    @Override
                    public void onNext(ModelList<FeedItem> imageModelList) {
                        super.onNext(imageModelList);
                        // A stale response returns before touching modelList or isLoading, leaving
                        // isLoading to be cleared when the newer request completes.
                        if (generation != requestGeneration)
                            return;
                        // A swipe response replaces the list; otherwise the first page starts it
                        // and later pages are appended.
                        if (isSwipeLoading)
                            modelList = imageModelList;
                        else if (modelList == null)
                            modelList = imageModelList;
                        else
                            modelList.add(imageModelList);
                        if (isAwake()) {
                            getView().showFeeds(modelList.getData());
                            getView().showProgress(false);
                        }
                        isLoading = false;
                        if (needReload) {
                            getFeeds(true);
                            needReload = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        isLoading = false;
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                        if (needReload) {
                            getFeeds(true);
                            needReload = false;
                        }
                    }
                }));
    }

    /**
     * Tracks the follow event and then calls the follows API; success is ignored and a failure
     * only hides progress.
     */
    public void followUser(Long userId) {
        FlurryManager.TrackOneEvent.trackUserEvent("UserFollowed", userId);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService()
                .followUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<FollowingRequestItem>(activityWeakReference) {
                    @Override
                    public void onNext(FollowingRequestItem followingRequestItem) {
                        super.onNext(followingRequestItem);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake())
                            getView().showProgress(false);
                    }
                }));
    }

    public void unfollowUser(Long userId) {
        FlurryManager.TrackOneEvent.trackUserEvent("UserUnfollowed", userId);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService()
                .unfolloUserById(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake())
                            getView().showProgress(false);
                    }
                }));
    }

    /**
     * The favorite action is tracked as an event before the request; removeFromFavorite below uses
     * the same call flow without any tracking.
     */
    public void addToFavorite(Long id) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PostFavorited");
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager()
                .getFavoriteApiService().addPostToFavorite(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake())
                            getView().showProgress(false);
                    }
                }));
    }

    public void removeFromFavorite(Long id) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager()
                .getFavoriteApiService().deleteFavorite(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake())
                            getView().showProgress(false);
                    }
                }));
    }

    /**
     * Sends a WOW vote for the picture on an io thread. It is subscribed directly rather than
     * through rxSubscriptionHelper, and the empty onNext ignores the response body.
     */
    public void vote(Picture image) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
        ApplicationState.getApiManager().getVotesApiService().vote(image.getId(), VoteKind.WOW.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }
                });
    }

    /**
     * Removes the vote with the same fire-and-forget pattern and without an analytics event.
     */
    public void unVote(Picture image) {
        ApplicationState.getApiManager().getVotesApiService().deleteVote(image.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }
                });
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        if (modelList == null) {
            getFeeds(false);
        } else if (filtersChanged()){
            // Set just before the swipe call, which clears needReload again at its start.
            needReload = true;
            getFeeds(true);
        } else if (isNearMe) {
            getFeeds(true);
        }
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // Clearing isLoading stops a load still pending at sleep from blocking a non-swipe
        // getFeeds after wake-up. The current filter string is then saved under this mode's key
        // for filtersChanged to compare against.
        isLoading = false;
        ApplicationState.getSharedPreferences().edit().putString(getFiltersKey(), getFiltersString()).apply();
    }

    private boolean filtersChanged() {
        // Compares the saved filter string with one built from the current filters; any difference
        // counts as a change.
        return !ApplicationState.getSharedPreferences().getString(getFiltersKey(), "").equals(getFiltersString());
    }

    private String getFiltersKey() {
        return isNearMe ? "FILTERS_KEY_NEAR_ME" : "FILTERS_KEY";
    }

    /**
     * Returns null rather than an empty list when no cuisine is chosen; each id passes through
     * intValue() before it is widened to long.
     */
    private List<Long> getCuisinesFilter() {
        if (FilterManager.getCuisineList().isEmpty())
            return null;
        List<Long> result = new ArrayList<>();
        for (Category category : FilterManager.getCuisineList()) {
            result.add((long) category.getId().intValue());
        }
        return result;
    }

    /**
     * Returns null when no place is chosen, otherwise the place ids in the order FilterManager
     * lists them.
     */
    private List<String> getPlacesFilter() {
        if (FilterManager.getPlaceList().isEmpty())
            return null;
        List<String> result = new ArrayList<>();
        for (Place place : FilterManager.getPlaceList()) {
            result.add(place.getPlaceId());
        }
        return result;
    }

    /**
     * Returns null when no start date is set, otherwise the date as an ISO string produced by
     * DateUtils.
     */
    private String getTimeFrom() {
        Date from = FilterManager.getTime("DATE_FROM_KEY");
        return from == null ? null : DateUtils.convertDateToISOString(from.getTime());
    }

    private String getTimeTo() {
        Date to = FilterManager.getTime("DATE_TO_KEY");
        return to == null ? null : DateUtils.convertDateToISOString(to.getTime());
    }

    /**
     * Concatenates places, cuisines, start and end into one comparison key, with null dates
     * appearing as the text "null"; for places [p1], no cuisines and no dates, the result is
     * "[p1]nullnull".
     */
    private String getFiltersString() {
        return (getPlacesFilter() == null ? "" : getPlacesFilter().toString()) +
                (getCuisinesFilter() != null ? getCuisinesFilter().toString() : "") +
                getTimeFrom() +
                getTimeTo();
    }
}
