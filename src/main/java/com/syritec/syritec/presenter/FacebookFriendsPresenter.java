/*
 * Loads the signed-in user's Facebook friends page by page for a PossibleFriendsView and lets the
 * user follow or unfollow them. getPossibleFriends sends the Facebook access token from
 * ApplicationState and relies on the isLoading flag and the modelList inherited from
 * BasePaginatedPresenter. It runs again on every wake-up. Follow and unfollow log an analytics
 * event first and then call the follows API; their success results are ignored, and only a failure
 * reaches the view, which then hides progress.
 */
package com.syritec.syritec.presenter;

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

public class FacebookFriendsPresenter extends BasePaginatedPresenter<User, PossibleFriendsView> {

    public FacebookFriendsPresenter(BasePresenterActivity presenterActivity) {
        super(presenterActivity);
    }

    public void getPossibleFriends(boolean isSwipeLoading) {
        if (isLoading) return;
        // A swipe keeps the current items but sets the page counter to 0, so the old friends stay
        // in place until onNext replaces the whole list with the fresh response.
        if (isSwipeLoading && modelList != null)
            modelList.setCurrentPage(0);
        // A value of -1 from getNextPage() means there is nothing more to fetch, so progress is
        // hidden and the method returns.
        if (getNextPage() == -1) {
            if (isAwake())
                getView().showProgress(false);
            return;
        }
        if (isAwake())
            getView().showProgress(getNextPage()!=1);
        isLoading = true;
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getFacebookApiService().getFacebookFriends(ApplicationState.getFacebookAccessToken(), getNextPage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ModelList<User>>(activityWeakReference) {

                    @Override
                    public void onNext(ModelList<User> imageModelList) {
                        super.onNext(imageModelList);
                        // After a swipe the response replaces modelList; otherwise the first
                        // response starts the list and later responses are appended.
                        if (isSwipeLoading)
                            modelList = imageModelList;
                        else if (modelList == null)
                            modelList = imageModelList;
                        else
                            modelList.add(imageModelList);
                        isLoading = false;
                        if (isAwake()){
                            getView().showProgress(false);
                            getView().showPossibleFriends(modelList.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // isLoading is cleared on error as well as on success, so a later call can
                        // request again.
                        isLoading = false;
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }
                }));
    }

    /**
     * The event is tracked before the request, so it is logged even when the follow fails.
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

    /**
     * Mirrors followUser, using the unfollow endpoint and its own analytics event.
     */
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

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        getPossibleFriends(false);
    }
}
