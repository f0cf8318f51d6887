/*
 * Fetches a Profile through the profile API service with no id argument and shows it on
 * OwnerProfileView each time the presenter wakes up. The request runs on a new thread and delivers
 * on the Android main thread. Its subscription is registered with rxSubscriptionHelper, and view
 * calls happen only while isAwake is true. An HTTP 401 failure logs out through the activity held
 * by the weak reference.
 */
package com.syritec.syritec.presenter.profile;

import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.profile.OwnerProfileView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnerProfilePresenter extends BasePresenter<OwnerProfileView> {
    public OwnerProfilePresenter(BasePresenterActivity activity) {
        super(activity);
    }

    /**
     * Starts one request. Success and failure both hide the progress indicator before showing data
     * or an error, but only while the view is awake.
     */
    public void getProfileInfo() {
        rxSubscriptionHelper.manageViewSubscription(
                ApplicationState
                        .getApiManager()
                        .getProfileApiService()
                        .getProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<Profile>(activityWeakReference) {
                            @Override
                            public void onNext(final Profile profile) {
                                super.onNext(profile);
                                if (isAwake()) {
                                    getView().showProgress(false);
                                    getView().showProfileInfo(profile);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (isAwake()){
                                    getView().showProgress(false);
                                    // Relies on errors reaching this subscriber as
                                    // RetrofitException. getKind separates HTTP status failures
                                    // from other kinds.
                                    RetrofitException ex = (RetrofitException) e;
                                    if (ex.getKind() == RetrofitException.Kind.HTTP) {
                                        // A 401 triggers logout, and the error message is still
                                        // shown afterwards. Other HTTP codes only show the
                                        // message.
                                        if (ex.getResponse().code() == 401) {
                                            activityWeakReference.get().logout();
                                        }
                                        getView().showErrorMessage(ex.getMessage());
                                    } else {
                                        getView().showErrorMessage(e.getMessage());
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
        );
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Requests the profile on every wake-up, so the view is repopulated each time it becomes
        // active.
        getProfileInfo();
    }
}
