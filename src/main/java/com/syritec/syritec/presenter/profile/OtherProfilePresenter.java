/*
 * Shows another user's profile and posts, filtered by the current FilterState and, in near mode,
 * sorted by distance from the device. getUserPosts pages posts into the inherited modelList under
 * the isLoading flag, and getRightRequest picks the API call. setFilterState restarts the list; a
 * filter change that arrives during a request is kept in reloadPending and replayed when that
 * request ends. getProfile loads the user separately. The follow, favourite and vote actions send
 * a request and leave the view alone on success.
 */
package com.syritec.syritec.presenter.profile;

import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.profile.OtherProfileView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OtherProfilePresenter extends BasePaginatedPresenter<FeedItem, OtherProfileView> {

    /**
     * Id of the user whose profile and posts are loaded; it is set once in the constructor and
     * read by getRightRequest and onWakeUp.
     */
    private Long userId;
    /**
     * True when opened from the near dashboard: posts are then requested sorted by distance using
     * the device location, and they are reloaded on every later wake.
     */
    private boolean isNear;
    /**
     * Set when setFilterState runs while a page request is in flight; the onNext or onError that
     * finishes the request clears it and starts a fresh refresh with the new filter.
     */
    private boolean reloadPending;

    public OtherProfilePresenter(Long id, boolean nearDashboard, BasePresenterActivity activity) {
        super(activity);
        userId = id;
        isNear = nearDashboard;
    }

    /**
     * Takes the id as a parameter instead of reading the field; onWakeUp passes userId. Errors are
     * left to BaseSubscriber.
     */
    public void getProfile(long userId) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getUsersApiService()
                .getUserById(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<User>(activityWeakReference) {
                    @Override
                    public void onNext(User user) {
                        super.onNext(user);
                        if (isAwake()) {
                            getView().showUser(user);
                        }
                    }
                }));
    }

    @Override
    public void setFilterState(FilterState filterState) {
        super.setFilterState(filterState);
        // Example: page 2 is loading when the filter changes. isLoading is true, so reloadPending
        // becomes true and the getUserPosts(true) below returns at once. When page 2 finishes, its
        // callback sees reloadPending and calls getUserPosts(true) again, this time with the new
        // filter.
        if (isLoading) {
            reloadPending = true;
        }
        getUserPosts(true);
    }

    public void getUserPosts(boolean isFromRefresh) {
        if (isLoading) {
            return;
        }
        // The list is dropped before getNextPage is read, so the page is worked out for an empty
        // list. This runs after the isLoading check, so a refresh refused because a request is
        // running keeps the old list.
        if (isFromRefresh) {
            modelList = null;
        }

        if (getNextPage() != -1) {
            if (isAwake()) {
                // The flag passed is false when the next page is 1 and true for any later page.
                getView().showProgress(getNextPage() != 1);
            }
            isLoading = true;

            rxSubscriptionHelper.manageViewSubscription(getRightRequest()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<ModelList<FeedItem>>(activityWeakReference) {
                        @Override
                        public void onNext(ModelList<FeedItem> feedItemModelList) {
                            super.onNext(feedItemModelList);
                            // isFromRefresh is the value captured when this request started, not
                            // the argument of any later call.
                            if (isFromRefresh) {
                                modelList = feedItemModelList;
                            } else {
                                if (modelList == null) {
                                    modelList = feedItemModelList;
                                } else {
                                    modelList.add(feedItemModelList);
                                }
                            }
                            if (isAwake()) {
                                getView().showPosts(modelList.getData());
                                getView().showProgress(false);
                            }
                            // Cleared when a page arrives or the request fails.
                            isLoading = false;
                            // The replay runs after isLoading is cleared; otherwise getUserPosts
                            // would return at once and the pending filter would never be applied.
                            if (reloadPending) {
                                reloadPending = false;
                                getUserPosts(true);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            if (isAwake()) {
                                getView().showProgress(false);
                            }
                            isLoading = false;
                            if (reloadPending) {
                                reloadPending = false;
                                getUserPosts(true);
                            }
                        }
                    }));

        } else {
            if (isAwake()) {
                getView().showProgress(false);
            }
        }
    }

    /**
     * Builds the Observable for the next page from userId, the filter state and, in near mode, the
     * device location.
     */
    private Observable<ModelList<FeedItem>> getRightRequest() {
        Double latitude = null;
        Double longitude = null;

        // The coordinates stay null outside near mode or when no current location is known. In
        // near mode without a location, the distance-sorted request is still sent with null
        // latitude and longitude.
        if (isNear) {
            if (ApplicationState.getCurrentLocation() != null) {
                latitude = ApplicationState.getCurrentLocation().getLatitude();
                longitude = ApplicationState.getCurrentLocation().getLongitude();
            }
        }

        // Both branches pass the same filter values: the dates as strings, the cuisine ids and the
        // place ids. Only the near branch adds the "distance" sort key.
        if (isNear) {
            return ApplicationState.getApiManager().getPostApiService().getUserPostsSortByDistance(userId,
                    filterState.getDateFromString(), filterState.getDateToString(),
                    filterState.getCuisinesIdsList(),
                    filterState.getPlaceIds(),
                    latitude, longitude, "distance", getNextPage());
        } else {
            return ApplicationState.getApiManager().getPostApiService().getUserPosts(userId,
                    filterState.getDateFromString(), filterState.getDateToString(),
                    filterState.getCuisinesIdsList(),
                    filterState.getPlaceIds(),
                    latitude, longitude, getNextPage());
        }
    }

    public void followUser(Long user_id) {
        FlurryManager.TrackOneEvent.trackUserEvent("UserFollowed", user_id);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService()
                .followUser(user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<FollowingRequestItem>(activityWeakReference) {
                    @Override
                    public void onNext(FollowingRequestItem followingRequestItem) {
                        super.onNext(followingRequestItem);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    public void unfollowUser(Long user_id) {
        FlurryManager.TrackOneEvent.trackUserEvent("UserUnfollowed", user_id);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService()
                .unfolloUserById(user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    public void addToFavorite(Long id) {
        // Only adding a favourite logs an analytics event; removeFromFavorite sends its request
        // without one.
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PostFavorited");
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFavoriteApiService()
                .addPostToFavorite(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    public void removeFromFavorite(Long postId) {
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFavoriteApiService()
                .deleteFavorite(postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    public void vote(Picture picture) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
        // Votes are not registered with rxSubscriptionHelper and run on the io scheduler. The
        // EmptySubscriber's onNext ignores the response, so the view is not updated here.
        ApplicationState.getApiManager().getVotesApiService()
                .vote(picture.getId(), VoteKind.WOW.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                });
    }

    public void unVote(Picture picture) {
        // Removes the picture's vote by its id; as with vote, the response is ignored.
        ApplicationState.getApiManager().getVotesApiService()
                .deleteVote(picture.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                });
    }

    /*    ----------------------------PRESENTER CYCLE-----------------------    */

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        if (modelList == null) {
            getUserPosts(false);
            getProfile(userId);
        } else {
            // In near mode both posts and profile are refreshed on each later wake, so the
            // distance order uses the location current at that time. Outside near mode the loaded
            // list is kept, and nothing is requested or shown again.
            if(isNear){
                getUserPosts(true);
                getProfile(userId);
            }
        }
    }
}
