/*
 * Loads paged lists of users for a follow relation and sends follow and unfollow requests, pushing
 * the results into a UserListView. Both list loaders share the inherited modelList, isLoading flag
 * and getNextPage() paging. A refresh drops the cached list, a page is fetched off the main
 * thread, and each new page is either adopted or appended before the whole list is shown. The
 * isLoading flag stops a second page request from starting while one is in flight. onWakeUp
 * replays the cached list when the view comes back.
 */
package com.syritec.syritec.presenter;

import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowersKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.profile.UserListView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowersPresenter extends BasePaginatedPresenter<User,UserListView>{

    public FollowersPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    /**
     * Requests the next page of the given user's list for this kind, sending kind.toString() as
     * the query value and null as the third argument. The call does nothing while a previous load
     * is in progress.
     */
    public void getUserFollowers(final boolean isFromRefresh, long userId, FollowersKind kind) {
        if (!isLoading) {
            if (isFromRefresh) {
                // Cleared before getNextPage() is read, so the refresh asks for a page computed
                // without the old list, and the new result replaces the old one instead of being
                // appended.
                modelList = null;
            }
            // When the next page is -1 no request is made, and the else branch only hides the
            // progress indicator.
            if (getNextPage() != -1) {
                if (isAwake()) {
                    // The argument is false when the first page is requested and true for any
                    // later page.
                    getView().showProgress(getNextPage() != 1);
                }
                // Set before subscribing and reset in both onNext and onError, so a failed request
                // does not block later loads.
                isLoading = true;
                // The network call runs on a new thread while the callbacks are delivered on the
                // Android main thread, where the view may be touched.
                rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService().getUserFollowers(userId, kind.toString(), null, getNextPage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ModelList<User>>(activityWeakReference) {
                            @Override
                            public void onNext(ModelList<User> modelList) {
                                super.onNext(modelList);
                                // A refresh replaces the cache with this page. Otherwise the first
                                // page received is adopted, and later pages are merged into the
                                // existing list through add.
                                if (isFromRefresh){
                                    FollowersPresenter.this.modelList = modelList;
                                } else {
                                    if (FollowersPresenter.this.modelList == null) {
                                        FollowersPresenter.this.modelList = modelList;
                                    } else {
                                        FollowersPresenter.this.modelList.add(modelList);
                                    }
                                }
                                if (isAwake()) {
                                    // Shows the whole accumulated list, not only the page just
                                    // received.
                                    getView().showUsers(FollowersPresenter.this.modelList.getData());
                                    getView().showProgress(false);
                                }
                                isLoading = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Reset before delegating, so the flag is clear whatever the base
                                // subscriber does with the error.
                                isLoading = false;
                                super.onError(e);
                                if (isAwake()){
                                    getView().showProgress(false);
                                }
                            }
                        }));} else if (isAwake()) {
                    getView().showProgress(false);
            }
        }
    }

    /**
     * Follows the same flow as getUserFollowers but calls getFollows with no user id. Both methods
     * share one modelList cache, so switching between them without a refresh appends to the same
     * list.
     */
    public void getMeFollowers(final boolean isFromRefresh, FollowersKind kind) {
        if (!isLoading) {
            if (isFromRefresh) {
                modelList = null;
            }
            if (getNextPage() != -1) {
                if (isAwake()) {
                    getView().showProgress(getNextPage() != 1);
                }
                isLoading = true;
                rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService().getFollows(kind.toString(), null, getNextPage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ModelList<User>>(activityWeakReference) {
                            @Override
                            public void onNext(ModelList<User> modelList) {
                                super.onNext(modelList);
                                if (isFromRefresh){
                                    FollowersPresenter.this.modelList = modelList;
                                } else {
                                    if (FollowersPresenter.this.modelList == null) {
                                        FollowersPresenter.this.modelList = modelList;
                                    } else {
                                        FollowersPresenter.this.modelList.add(modelList);
                                    }
                                }
                                if (isAwake()) {
                                    getView().showUsers(FollowersPresenter.this.modelList.getData());
                                    getView().showProgress(false);
                                }
                                isLoading = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                isLoading = false;
                                super.onError(e);
                                if (isAwake()){
                                    getView().showProgress(false);
                                }
                            }
                        }));} else if (isAwake()) {
                getView().showProgress(false);
            }
        }
    }

    public void followUser(Long userId) {
        // The analytics event is recorded before the request is sent, so it is logged even if the
        // request fails.
        FlurryManager.TrackOneEvent.trackUserEvent("UserFollowed", userId);
        // The returned item is not used; only an error affects the view, by hiding progress.
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService().followUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<FollowingRequestItem>(activityWeakReference) {
                    @Override
                    public void onNext(FollowingRequestItem feedModelList) {
                        super.onNext(feedModelList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake()){
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    public void unfollowUser(Long userId) {
        // Mirrors followUser against the unfollow endpoint; the response body is ignored.
        FlurryManager.TrackOneEvent.trackUserEvent("UserUnfollowed", userId);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService().unfolloUserById(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody feedModelList) {
                        super.onNext(feedModelList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake()){
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        if (modelList != null) {
            getView().showUsers(modelList.getData());
        }

    }

}
