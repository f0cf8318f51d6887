/*
 * Loads paged trending-feature lists for the main feed and sends follow and unfollow requests,
 * showing results on a MainFeedView. Each request runs on a new thread, is observed on the Android
 * main thread and is registered through rxSubscriptionHelper.manageViewSubscription. Trending
 * pages pile up in one TrendingFiltersModelList, from which getFeaturesNextPage works out the next
 * page number, and isTrendingFeatureLoading stops a second load from starting while one is
 * running. The onWakeUp hook starts the first load or shows the cached results again, and onSleep
 * clears the loading flag.
 */
package com.syritec.syritec.presenter.feed;

import android.util.Log;

import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.TrendingFiltersModelList;
import com.syritec.syritec.model.dto.kinds.TrendingFeatureKind;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.feed.MainFeedView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFeedsPresenter extends BasePresenter<MainFeedView> {

    private static final String TAG = "FeedsPresenter";
    /**
     * Set while a trending request is in flight. It is cleared by a page that arrives while awake,
     * by an error, or by onSleep.
     */
    private boolean isTrendingFeatureLoading = false;

    /**
     * Every trending page received so far, merged into the first response object. It stays null
     * until the first page arrives.
     */
    private TrendingFiltersModelList trendingFeatures;

    public MainFeedsPresenter(BasePresenterActivity basePresenterActivity) {
        super(basePresenterActivity);
    }


    /**
     * Returns early if a page is already loading or the last page has been reached, in which case
     * getFeaturesNextPage returns -1.
     */
    public void getTrendingUsers() {
        if (isTrendingFeatureLoading || getFeaturesNextPage() == -1) {
            return;
        }

        isTrendingFeatureLoading = true;

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager()
                .getPostApiService()
                .getTrendingFeatures(TrendingFeatureKind.FEED.toString(), getFeaturesNextPage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<TrendingFiltersModelList>(activityWeakReference) {
                    @Override
                    public void onNext(TrendingFiltersModelList filterItemList) {
                        super.onNext(filterItemList);

                        // A page that arrives while the presenter is not awake is neither merged
                        // nor shown, and the loading flag is left for onSleep to clear.
                        if (isAwake()) {
                            if (trendingFeatures == null) {
                                trendingFeatures = filterItemList;
                            } else {
                                trendingFeatures.add(filterItemList);
                            }

                            if (isAwake()) {
                                getView().showTrendingFeatures(trendingFeatures);
                            }

                            isTrendingFeatureLoading = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isTrendingFeatureLoading = false;
                    }
                }));

    }

    /**
     * Works out the page to request: 1 before any data, the current page plus one while
     * hasNextPage is true (page 2 gives 3), and otherwise -1, which makes getTrendingUsers return
     * early.
     */
    private int getFeaturesNextPage() {
        if (trendingFeatures == null) {
            return 1;
        }

        if (trendingFeatures.hasNextPage()) {
            return trendingFeatures.getCurrentPage() + 1;
        }

        return -1;
    }

    public void followUser(Long searchFeatureId) {
        // The event is tracked before the request is sent, so it is logged whether or not the
        // follow succeeds.
        FlurryManager.TrackOneEvent.trackUserEvent("UserFollowed", searchFeatureId);

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager()
                .getFollowsApiService()
                .followUser(searchFeatureId)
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
                        // On failure the progress indicator is hidden, but only while the
                        // presenter is awake.
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    public void unfollowUser(Long searchFeatureId) {
        FlurryManager.TrackOneEvent.trackUserEvent("UserUnfollowed", searchFeatureId);

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager()
                .getFollowsApiService()
                .unfolloUserById(searchFeatureId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody body) {
                        super.onNext(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        if (trendingFeatures == null) {
            getTrendingUsers();
        } else {
            getView().showTrendingFeatures(trendingFeatures);
        }
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        Log.d(TAG, "onSleep");
        // Clearing the flag here means a request cut off by sleep does not block the next
        // getTrendingUsers call.
        isTrendingFeatureLoading = false;
    }

}
