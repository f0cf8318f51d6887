/*
 * Shows one user's data on a BaseUserView and sends the per-user actions: invite, push-preference
 * switch, follow and unfollow. The User passed to the constructor supplies the id for the wake-up
 * reload and for the invite; the other methods take an explicit id. Each request runs on a new
 * thread, delivers on the main thread and is registered with rxSubscriptionHelper. View updates
 * happen only while isAwake is true.
 */
package com.syritec.syritec.presenter.profile;

import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.profile.BaseUserView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfilePresenter extends BasePresenter<BaseUserView> {
    /**
     * Set once in the constructor and never replaced. Loaded users go only to the view.
     */
    private User user;

    public ProfilePresenter(BasePresenterActivity activity, User user) {
        super(activity);
        this.user = user;
    }

    /**
     * Fetches the user by id and passes the result straight to showUser. Errors are only printed.
     */
    public void getProfile(long userId) {
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState
                        .getApiManager()
                        .getUsersApiService()
                        .getUserById(userId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<User>(activityWeakReference) {
                            @Override
                            public void onNext(final User user) {
                                // The parameter shadows the field, so the field keeps the
                                // constructor's User.
                                super.onNext(user);
                                if (isAwake()) {
                                    getView().showUser(user);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                            }
                        })
        );
    }

    /**
     * Uses the id of the constructor's User, not of any loaded copy. The response body is ignored,
     * and errors are only printed.
     */
    public void sendInviteToLog() {
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState
                        .getApiManager()
                        .getUsersApiService()
                        .inviteToLog(user.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                            @Override
                            public void onNext(ResponseBody profile) {
                                super.onNext(profile);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                            }
                        })
        );
    }

    /**
     * Sends the "new_post_push" preference key for the given user. The server returns a User,
     * which is passed to showUser so the view reflects the updated data.
     */
    public void switchPushPreferences(long userId) {
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState
                        .getApiManager()
                        .getPreferencesApiService()
                        .switchPushPreferencesForUser(userId, "new_post_push")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<User>(activityWeakReference) {
                            @Override
                            public void onNext(final User u) {
                                super.onNext(u);
                                if (isAwake()) {
                                    getView().showUser(u);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                            }
                        })
        );
    }

    public void followUser(final Long userId) {

        // The event is recorded with the user id before the request.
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
                                // A successful follow updates nothing here. A failure only hides
                                // the progress indicator.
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
        // As with follow, the event is recorded first and a success updates nothing.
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
        // Reloads by the constructor user's id on each wake-up, so the view shows data fetched at
        // that moment.
        getProfile(user.getId());
    }
}
