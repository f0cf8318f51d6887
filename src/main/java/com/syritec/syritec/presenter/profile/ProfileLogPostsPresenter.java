/*
 * Loads a paginated feed of "log" posts filtered by the current FilterState, and sends delete,
 * visibility, favorite and picture-vote requests for MeView. getPosts shares modelList, isLoading
 * and getNextPage with BasePaginatedPresenter, and it keeps its own handle to the running list
 * request so that request can be cancelled. getRightRequest chooses a distance-sorted request in
 * nearby mode and a plain request otherwise. A filter change reloads from a fresh list, and so
 * does a wake-up in nearby mode. A wake-up in normal mode with a list already loaded only
 * redisplays it.
 */
package com.syritec.syritec.presenter.profile;

import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.profile.MeView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileLogPostsPresenter extends BasePaginatedPresenter<FeedItem, MeView> {
    /**
     * Fixed at construction. It selects distance sorting and makes every wake-up with a loaded
     * list reload from scratch.
     */
    private boolean isNearbyActive;
    /**
     * Holds only the latest list request, so it can be cancelled when a caller allows
     * interruption. The other actions do not use it.
     */
    private Subscription subscription;

    public ProfileLogPostsPresenter(BasePresenterActivity activity, boolean isNearbyActive) {
        super(activity);
        this.isNearbyActive = isNearbyActive;
    }

    /**
     * When canIterrupt is true, a running list request is cancelled and a new one starts; when it
     * is false, a call during loading is ignored. isFromRefresh nulls the list before the next
     * page is computed.
     */
    public void getPosts(final boolean isFromRefresh, boolean canIterrupt) {
        if (subscription != null)
            if (canIterrupt && !subscription.isUnsubscribed()) {
                // isLoading is cleared before unsubscribing because the cancelled subscriber will
                // not run onNext or onError to clear it.
                isLoading = false;
                subscription.unsubscribe();
            }
        if (!isLoading) {
            // Nulling the list drops every collected page. The view keeps showing its old posts
            // until the response arrives.
            if (isFromRefresh)
                modelList = null;
            // -1 means there is no next page
            if (getNextPage() != -1) {
                // Progress is shown only for pages after the first.
                if (isAwake())
                    getView().showProgress(getNextPage() != 1);
                isLoading = true;
                // Kept in the field for cancellation and also registered with rxSubscriptionHelper
                // below.
                subscription =
                        getRightRequest()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(new BaseSubscriber<ModelList<FeedItem>>(activityWeakReference) {
                                    @Override
                                    public void onNext(ModelList<FeedItem> posts) {
                                        super.onNext(posts);
                                        // A refresh response replaces the list. Otherwise the
                                        // response starts the list if none exists or is appended
                                        // to it.
                                        if (isFromRefresh)
                                            modelList = posts;
                                        else {
                                            if (modelList == null) {
                                                modelList = posts;
                                            } else {
                                                modelList.add(posts);
                                            }
                                        }
                                        if (isAwake()) {
                                            getView().showPosts(modelList.getData());
                                            getView().showProgress(false);
                                        }
                                        // Cleared on success as on error, so the next page can be
                                        // requested.
                                        isLoading = false;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        e.printStackTrace();
                                        isLoading = false;
                                        if (isAwake())
                                            getView().showProgress(false);
                                    }
                                });

                rxSubscriptionHelper.manageViewSubscription(subscription);
            } else {
                if (isAwake())
                    getView().showProgress(false);
            }
        }
    }

    @Override
    public void setFilterState(FilterState filterState) {
        super.setFilterState(filterState);
        // Reloads from scratch and interrupts any running request, so a page for the old filter is
        // not merged into the new list.
        getPosts(true, true);
    }

    /**
     * Both branches send the same filter fields and page number. The coordinates stay null unless
     * nearby mode is on and a location is known. For example, with nearby mode on and no location,
     * both coordinates are null but "distance" sorting is still requested. With nearby mode off,
     * the coordinates are null even when a location exists.
     */
    private Observable<ModelList<FeedItem>> getRightRequest() {
        Double lat = null;
        Double lon = null;
        if (isNearbyActive && ApplicationState.getCurrentLocation() != null) {
            lat = ApplicationState.getCurrentLocation().getLatitude();
            lon = ApplicationState.getCurrentLocation().getLongitude();
        }
        return isNearbyActive ? ApplicationState
                .getApiManager()
                .getPostApiService()
                .getAllPostsSortByDistance("log", filterState.getDateFromString(), filterState.getDateToString(), filterState.getCuisinesIdsList(), filterState.getPlaceIds(), null, lat, lon, "distance", getNextPage()) :
                ApplicationState
                        .getApiManager()
                        .getPostApiService()
                        .getAllPosts("log", filterState.getDateFromString(), filterState.getDateToString(), filterState.getCuisinesIdsList(), filterState.getPlaceIds(), null, lat, lon, getNextPage());
    }

    /**
     * On success the view is only told through postDeleted; modelList is not changed here.
     */
    public void deletePost(final Long postId) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PostDeleted");
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState
                        .getApiManager()
                        .getPostApiService()
                        .deletePostById(postId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                            @Override
                            public void onNext(ResponseBody body) {
                                super.onNext(body);
                                if (isAwake()) {
                                    getView().postDeleted();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    /**
     * Sends the visibility flag for the post on the io scheduler. The returned Post is not used.
     */
    public void updatePost(final Long postId, boolean isUpddated) {
        ApplicationState
                .getApiManager()
                .getPostApiService()
                .updatePostVisibility(postId, isUpddated)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<Post>(activityWeakReference) {
                    @Override
                    public void onNext(Post post) {
                        super.onNext(post);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void addToFavorite(final Long postId) {
        // The event is recorded before the request. The response is ignored, and a failure only
        // hides the progress indicator.
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PostFavorited");
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState
                        .getApiManager()
                        .getFavoriteApiService()
                        .addPostToFavorite(postId)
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
                                if (isAwake())
                                    getView().showProgress(false);
                            }
                        })
        );
    }

    public void removeFromFavorite(final Long postId) {
        // Unlike addToFavorite, this records no analytics event. The response is ignored.
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState
                        .getApiManager()
                        .getFavoriteApiService()
                        .deleteFavorite(postId)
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
                                if (isAwake())
                                    getView().showProgress(false);
                            }
                        })
        );
    }

    // vote for picture
    public void vote(Picture post) {
        // Votes with the string form of VoteKind.WOW. EmptySubscriber discards the response.
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
        ApplicationState
                .getApiManager()
                .getVotesApiService()
                .vote(post.getId(), VoteKind.WOW.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }
                });
    }

    //  remove vote for picture
    public void unVote(final Picture picture) {
        // Deletes the vote by picture id, and the response is discarded.
        ApplicationState
                .getApiManager()
                .getVotesApiService()
                .deleteVote(picture.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }
                });
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // With no list yet, the first page is requested without interrupting anything.
        if (modelList == null)
            getPosts(false, false);
        else {
            if (isNearbyActive) {
                // In nearby mode the list is rebuilt so the distance order uses the location
                // current at this wake-up.
                getPosts(true, true);
            } else {
                // Shows the cached pages without a network request.
                getView().showPosts(modelList.getData());
            }
        }
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // Cleared on sleep, so a getPosts call after waking is not blocked by a request started
        // before sleeping.
        isLoading = false;
    }
}
