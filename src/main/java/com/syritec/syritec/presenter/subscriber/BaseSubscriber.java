/*
 * Base RxJava subscriber for API calls that turns certain HTTP failures into app-wide actions on
 * the screen that started the call: a 401 reply logs the user out and a 412 reply shows the update
 * popup. Every other error and event is ignored here, so subclasses call super first and then add
 * their own handling.
 */
package com.syritec.syritec.presenter.subscriber;

import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.lang.ref.WeakReference;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * Held weakly so that a pending request does not keep its activity from being garbage
     * collected.
     */
    private WeakReference<BasePresenterActivity> activityWeakReference;

    public BaseSubscriber(WeakReference<BasePresenterActivity>  activityWeakReference) {
        this.activityWeakReference =  activityWeakReference;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors that are not RetrofitException, and RetrofitException kinds other than HTTP, fall
        // through with no action.
        if (e instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) e;
            switch (retrofitException.getKind()) {
                case HTTP: {
                    // The activity may already have been collected while the request was running
                    BasePresenterActivity activity = activityWeakReference != null ? activityWeakReference.get() : null;
                    if (retrofitException.getResponse().code() == 401) {
                        if(activity != null) {
                            activity.logout();
                        }
                    }
                    else if (retrofitException.getResponse().code() == 412) {
                        if (activity != null) {
                            activity.showUpdatePopup();
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void onNext(T t) {

    }
}
