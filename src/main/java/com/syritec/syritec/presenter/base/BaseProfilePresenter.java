/*
 * Fetches a profile from the profile API service and passes it to a BaseProfileView, so subclasses
 * get getProfile for any view of that kind.
 */
package com.syritec.syritec.presenter.base;

import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.base.BaseProfileView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseProfilePresenter<T extends BaseProfileView> extends BasePresenter<T>{

    public BaseProfilePresenter(BasePresenterActivity activity) {
        super(activity);
    }

    public void getProfile(){
        // The request runs on a new thread and its results come back on the Android main thread,
        // so the view is only touched there; the subscription is handed to rxSubscriptionHelper as
        // a view subscription.
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getProfileApiService().getProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<Profile>(activityWeakReference){

                    @Override
                    public void onNext(Profile profile) {
                        super.onNext(profile);
                        // Skipped while the presenter is asleep, so a profile that arrives after
                        // the view detached is dropped.
                        if(isAwake()) getView().showProfile(profile);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        error.printStackTrace();
                    }
                }));
    }
}
