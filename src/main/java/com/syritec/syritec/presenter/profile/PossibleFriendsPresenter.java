/*
 * Loads suggested users page by page for PossibleFriendsView and sends follow and unfollow
 * requests. getPossibleFriends relies on state inherited from BasePaginatedPresenter: modelList
 * collects the pages, getNextPage chooses the page to request, and isLoading blocks overlapping
 * requests. Waking up asks for the next page, and sleeping calls reset on modelList. Follow and
 * unfollow each record an analytics event and send one request; a failure only hides the progress
 * indicator.
 */
package com.syritec.syritec.presenter.profile;

import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.feed.PossibleFriendsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PossibleFriendsPresenter extends
        BasePaginatedPresenter<User, PossibleFriendsView> {
    public PossibleFriendsPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    /**
     * With isFromRefresh true, paging restarts and the response replaces the collected list;
     * otherwise the response is appended. Calls made while a request is in flight are dropped, not
     * queued.
     */
    public void getPossibleFriends(final boolean isFromRefresh) {
        if (!isLoading) {
            if (isFromRefresh && modelList != null) {
                // Resets the page counter so getNextPage starts again. The old list stays in place
                // until the refresh response replaces it.
                modelList.setCurrentPage(0);
            }
            // -1 means there is no next page
            if (getNextPage() != -1) {
                // Progress is shown for pages after the first but not for the first. For example,
                // page 1 passes false and page 3 passes true.
                if (isAwake())
                    getView().showProgress(getNextPage() != 1);
                // Set before subscribing, so a second call made during the request stops at the
                // isLoading check.
                isLoading = true;
                // The request carries the stored access token and the page number. Its
                // subscription is registered with rxSubscriptionHelper.
                rxSubscriptionHelper.manageViewSubscription(
                        ApplicationState
                                .getApiManager()
                                .getUsersApiService()
                                .getPossibleFriends(ApplicationState.getFacebookAccessToken(), getNextPage())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(new BaseSubscriber<ModelList<User>>(activityWeakReference) {
                                    @Override
                                    public void onNext(ModelList<User> users) {
                                        super.onNext(users);
                                        // A refresh drops every earlier page, and the list then
                                        // holds only the users in this response.
                                        if (isFromRefresh)
                                            modelList = users;
                                        else {
                                            if (modelList == null) {
                                                modelList = users;
                                            } else {
                                                // Merges the new page into the existing ModelList,
                                                // so the view receives the whole collected list and
                                                // not just the latest page.
                                                modelList.add(users);
                                            }
                                        }
                                        if (isAwake()) {
                                            getView().showPossibleFriends(
                                                    modelList.getData());
                                            getView().showProgress(false);
                                        }
                                        // Cleared after the view update. The error path clears it
                                        // too, so a later call can request again.
                                        isLoading = false;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        e.printStackTrace();
                                        // No error message is shown. Clearing the flag lets the
                                        // next call retry.
                                        isLoading = false;
                                        if (isAwake())
                                            getView().showProgress(false);
                                    }
                                })
                );
            } else {
                // With no next page, the only effect is hiding the progress indicator.
                if (isAwake())
                    getView().showProgress(false);
            }
        }
    }

    public void followUser(final Long userId) {
        // The event is recorded with the user id before the request, whatever its outcome.
        FlurryManager.TrackOneEvent.trackUserEvent("UserFollowed",userId);
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState
                        .getApiManager()
                        .getFollowsApiService()
                        .followUser(userId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<FollowingRequestItem>(activityWeakReference) {
                            @Override
                            public void onNext(FollowingRequestItem followingItems) {
                                // A successful follow does not update the view here.
                                super.onNext(followingItems);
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

    public void unfollowUser(final Long userId) {
        FlurryManager.TrackOneEvent.trackUserEvent("UserUnfollowed",userId);
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState
                        .getApiManager()
                        .getFollowsApiService()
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
                        })
        );
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Passing false appends to any list still held instead of replacing it.
        getPossibleFriends(false);
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // The null check covers sleeping before any page has arrived.
        if (modelList != null) {
            modelList.reset();
        }
    }
}
