/*
 * Loads notifications page by page and lets the user follow or unfollow people from that list.
 * getNotifications builds up the inherited modelList, appending each new page or replacing the
 * list on refresh. The shared isLoading flag makes sure only one page request runs at a time.
 * onWakeUp either starts the first load or shows the cached list again without a request. Follow
 * and unfollow log an analytics event and send their request; their success results are not passed
 * to the view.
 */
package com.syritec.syritec.presenter.profile;

import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Notification;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.profile.NotificationsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationsPresenter extends BasePaginatedPresenter<Notification, NotificationsView> {

    public NotificationsPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    public void getNotifications(boolean isFromRefresh) {
        if (isLoading) {
            return;
        }
        // A refresh resets the current page to 0 before getNextPage is read, and onNext then
        // replaces the list instead of appending to it.
        if (isFromRefresh && modelList != null) {
            modelList.setCurrentPage(0);
        }
        // When getNextPage() returns -1, no request is made and the else branch only turns the
        // view's progress off.
        if (getNextPage() != -1) {
            // Set before subscribing so that a second call returns at once. It is cleared in onNext
            // and onError.
            isLoading = true;
            rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getNotificationApiService()
                    .getNotifications(getNextPage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<ModelList<Notification>>(activityWeakReference) {
                        @Override
                        public void onNext(ModelList<Notification> notificationModelList) {
                            super.onNext(notificationModelList);
                            if (isFromRefresh) {
                                modelList = notificationModelList;
                            } else {
                                if (modelList == null) {
                                    modelList = notificationModelList;
                                } else {
                                    modelList.add(notificationModelList);
                                }
                            }
                            if (isAwake()) {
                                getView().showNotifications(modelList.getData());
                                getView().showProgress(false);
                            }
                            // Cleared after the view update so that the next getNotifications call
                            // is accepted; if it stayed true, every later call would return at
                            // once.
                            isLoading = false;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            if (isAwake()) {
                                getView().showProgress(false);
                            }
                            // isLoading is cleared on failure too; otherwise one failed request
                            // would block all later loads.
                            isLoading = false;
                        }
                    }));
        } else {
            if (isAwake()) {
                getView().showProgress(false);
            }
        }
    }

    public void followUser(Long user_id) {
        // The analytics event is logged before the request, so it is recorded even if the follow
        // fails.
        FlurryManager.TrackOneEvent.trackUserEvent("UserFollowed", user_id);
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFollowsApiService()
                .followUser(user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<FollowingRequestItem>(activityWeakReference) {
                    // Success leaves the view unchanged; only a failure touches it, turning
                    // progress off when awake.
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

    /*    ----------------------------PRESENTER CYCLE-----------------------    */

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // With no list yet, the first page is fetched; otherwise the cached items are shown again
        // with no network call, so waking does not reset pagination.
        if (modelList == null) {
            getNotifications(false);
        } else {
            getView().showNotifications(modelList.getData());
        }
    }
}
