/*
 * Drives the trending screen with two independent paged lists: trending posts, filtered by an
 * optional tag and the current location, and the filter features shown with them. Each list has
 * its own in-flight flag, isLoading for posts and isTrendingFeatureLoading for features, and its
 * own page counter. The feature list gets a local near me entry at the front, and its id
 * NEAR_ME_ID is turned back into no tag when posts are requested. onWakeUp reuses whatever lists
 * are cached and fetches only what is missing, while onSleep cancels the posts request and clears
 * both flags.
 */
package com.syritec.syritec.presenter.trending;

import android.location.Location;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.TrendingFiltersModelList;
import com.syritec.syritec.model.dto.kinds.TrendingFeatureKind;
import com.syritec.syritec.model.dto.trending.TrendingFilterItem;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.feed.TrendingPostsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrendingPostsPresenter extends BasePaginatedPresenter<Post, TrendingPostsView> {

    /**
     * Id of the local near me entry; getTrendingPosts replaces it with no tag, so it is never sent
     * to the server as a tag.
     */
    public static final Long NEAR_ME_ID = -1L;

    /**
     * Current posts request, kept so that a refresh or onSleep can cancel it.
     */
    private Subscription subscription;
    private  TrendingFiltersModelList trendingFeatures;
    /**
     * When true, the next wake reloads the feature list even if one is cached.
     */
    private boolean isRefreshTrennding = false;
    private boolean isTrendingFeatureLoading = false;

    public TrendingPostsPresenter(BasePresenterActivity basePresenterActivity) {
        super(basePresenterActivity);
    }

    public void setRefreshTrennding(boolean refreshTrennding) {
        isRefreshTrennding = refreshTrennding;
    }

    /**
     * Loads the next page of trending posts. A refresh is let through even while a request is
     * running, and it discards the held list first. With tagId 7 the request filters on 7; with
     * null or -1 it sends no tag.
     */
    public void getTrendingPosts(boolean isFromRefresh, Long tagId) {
        // The "near me" pseudo tag is sent as no tag at all
        Long tagFilterId = tagId != null && tagId.longValue() != NEAR_ME_ID.longValue() ? tagId : null;

        if(!isLoading || isFromRefresh) {
            if (isFromRefresh) {
                modelList = null;
            }

            Double longitude;
            Double latitude;
            // Without a known location, null latitude and longitude are sent.
            if(ApplicationState.getCurrentLocation() != null)  {
                Location location = ApplicationState.getCurrentLocation();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                latitude = null;
                longitude = null;
            }
            if (getNextPage() != -1) {
                isLoading = true;

                // Only a refresh can get here while a request is running, so only then is the old
                // request cancelled, which keeps its reply from landing after the new one starts.
                if(isFromRefresh && (subscription != null) && (!subscription.isUnsubscribed())){
                    subscription.unsubscribe();
                }
                subscription = ApplicationState.getApiManager().getPostApiService().getTrendingPosts(null, null, latitude, longitude, 12, tagFilterId, getNextPage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ModelList<Post>>(activityWeakReference) {
                            @Override
                            public void onNext(ModelList<Post> trendingPostsModelList) {
                                super.onNext(trendingPostsModelList);

                                // A refresh reply replaces the list; any other reply starts the
                                // list or is appended to it.
                                if(isFromRefresh){
                                    modelList = trendingPostsModelList;
                                }else {
                                    if (modelList == null) {
                                        modelList = trendingPostsModelList;
                                    } else {
                                        modelList.add(trendingPostsModelList);
                                    }
                                }

                                if (isAwake()) {
                                    getView().showPosts(modelList.getData());
                                    getView().showProgress(false);
                                }
                                isLoading = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                                isLoading = false;
                                if (isAwake()) {
                                    getView().showProgress(false);
                                }
                            }
                        });
            } else if (isAwake()) {
                getView().showProgress(false);
            }
        }
    }

    /**
     * Loads the next page of filter features. Passing refresh drops the cached list first, so the
     * request starts again at page 1.
     */
    public void getTrendingFeatures(boolean refresh){
        if(refresh){
            trendingFeatures = null;
        }
        if(!isTrendingFeatureLoading && getFeaturesNextPage() != -1){
            isTrendingFeatureLoading = true;
            rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getPostApiService().getTrendingFeatures(TrendingFeatureKind.SEARCH.toString(), getFeaturesNextPage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<TrendingFiltersModelList>(activityWeakReference) {
                        @Override
                        public void onNext(TrendingFiltersModelList trendingFiltersModelList) {
                            super.onNext(trendingFiltersModelList);
                            // The reply is used only while the view is awake, and
                            // isTrendingFeatureLoading is reset inside this branch; onSleep also
                            // resets it.
                            if (isAwake()) {
                                // The near me entry goes in at index 0 of the first page only, and
                                // only when that page has items, so an empty feature list stays
                                // empty.
                                if(trendingFeatures == null){
                                    trendingFeatures = trendingFiltersModelList;
                                    TrendingFilterItem nearMeTag = new TrendingFilterItem();
                                    nearMeTag.setId(NEAR_ME_ID);
                                    nearMeTag.setTitle("NearMe:");
                                    nearMeTag.setName("NearMe:");
                                    nearMeTag.setDescription("Sort by nearest to you");
                                    nearMeTag.setKind("");
                                    if(!trendingFeatures.getData().isEmpty()){
                                        trendingFeatures.getData().add(0, nearMeTag);
                                    }
                                }else {
                                    trendingFeatures.add(trendingFiltersModelList);
                                }
                                if (isAwake()) {
                                    getView().showProgress(false);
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
    }

    /**
     * Returns 1 when nothing is cached, the current page plus one while more pages exist (page 2
     * of 4 gives 3), and otherwise -1, which stops further requests.
     */
    private int getFeaturesNextPage() {
        if (trendingFeatures == null) {
            return 1;
        } else if (trendingFeatures.hasNextPage()) {
            return trendingFeatures.getCurrentPage() + 1;
        } else {
            return -1;
        }
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();

            // Posts are fetched only when none are cached; otherwise the cached list is shown
            // again without a request.
            if (modelList == null) {
                getTrendingPosts(false, null);
            } else {
                getView().showPosts(modelList.getData());
            }

            // The refresh flag is cleared as soon as it is used, so it triggers only one reload.
            if(trendingFeatures == null || isRefreshTrennding) {
                getTrendingFeatures(true);
                isRefreshTrennding = false;
            }else {
                getView().showTrendingFeatures(trendingFeatures);
            }
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // Both flags are cleared so the next wake can start new requests; a posts request
        // cancelled here never reaches the callbacks that would clear isLoading.
        isLoading = false;
        isTrendingFeatureLoading = false;
        if(!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
