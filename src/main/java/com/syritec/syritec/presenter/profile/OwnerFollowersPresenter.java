/*
 * Loads follow requests page by page and lets the user accept or delete a request and follow or
 * unfollow users. getMeFollowingRequests fills the inherited modelList one page at a time, guarded
 * by the shared isLoading flag. The presenter cycle ties the list to visibility: onSleep discards
 * the list and onWakeUp always requests again, so each wake rebuilds it from a new first response.
 * The action methods send one request each and touch the view only on failure, to stop its
 * progress indicator.
 */
package com.syritec.syritec.presenter.profile;

import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.kinds.FollowedKind;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.profile.UserFollowRequestView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnerFollowersPresenter extends BasePaginatedPresenter<FollowingRequestItem, UserFollowRequestView> {

    public OwnerFollowersPresenter(BasePresenterActivity activeRequestActivity) {
        super(activeRequestActivity);
    }

    /**
     * When needRewrite is true, the current list is dropped before the page is computed, and
     * onNext replaces the list instead of adding to it; when false, the new page is appended to
     * whatever is already loaded.
     */
    public void getMeFollowingRequests(boolean needRewrite) {
        if (isLoading) {
            return;
        }
        if (needRewrite) {
            modelList = null;
        }
        // When getNextPage() returns -1, no request is made and progress is simply turned off.
        if (getNextPage() != -1) {
            if (isAwake()) {
                // Passes false when the next page is 1 and true for any later page.
                getView().showProgress(getNextPage() != 1);
            }
            isLoading = true;
            rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService()
                    .getFollowingRequests(null, getNextPage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<ModelList<FollowingRequestItem>>(activityWeakReference) {
                        @Override
                        public void onNext(ModelList<FollowingRequestItem> followingRequestItemModelList) {
                            super.onNext(followingRequestItemModelList);
                            if (needRewrite) {
                                modelList = followingRequestItemModelList;
                            } else {
                                // Without needRewrite, the first response becomes the list and
                                // each later page is added onto it.
                                if (modelList == null) {
                                    modelList = followingRequestItemModelList;
                                } else {
                                    modelList.add(followingRequestItemModelList);
                                }
                            }
                            if (isAwake()) {
                                getView().showFollowRequests(modelList.getData());
                                getView().showProgress(false);
                            }
                            // Cleared when a page arrives or the request fails.
                            isLoading = false;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Cleared before super.onError so the flag is reset even if that call
                            // throws; a flag stuck at true would make every later call return at
                            // once.
                            isLoading = false;
                            super.onError(throwable);
                            if (isAwake()) {
                                getView().showProgress(false);
                            }
                        }
                    })
            );
        } else {
            if (isAwake()) {
                getView().showProgress(false);
            }
        }
    }

    public void followUser(Long user_id) {
        // The analytics event is logged before the request is made, so it is recorded whether or
        // not the follow succeeds.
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
        // Unfollow also logs its event first and sends the user id; the response body goes no
        // further than BaseSubscriber.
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

    public void deleteRequest(Long id) {
        // Sends the request's id for deletion; success is not reported to the view.
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService()
                .deleteFollowingrequest(id)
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
                        if(isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    public void acceptRequest(Long id) {
        // Accepting sends the request id with FollowedKind.ACCEPTED as a string; the returned
        // FollowingRequestItem is only passed to BaseSubscriber.
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService()
                .updateFollowingRequest(id, FollowedKind.ACCEPTED.toString())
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

    /*    ----------------------------PRESENTER CYCLE-----------------------    */

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
            // Runs on every wake with needRewrite false. Because onSleep has cleared modelList,
            // the first onNext still stores its response as the whole list instead of appending to
            // old data.
            getMeFollowingRequests(false);
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // Dropping the list here makes each wake start over with a new load instead of showing the
        // list from before sleep.
        if (modelList != null) {
            modelList = null;
        }
    }

}
