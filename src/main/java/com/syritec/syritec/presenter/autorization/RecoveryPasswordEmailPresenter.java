/*
 * Starts password recovery by email. sendEmail posts the address to the recovery API through the
 * no-auth API manager, then tells RecoveryPasswordEmailView about success or field errors. It
 * extends BasePresenter directly rather than BaseProfilePresenter like the sign-in presenters.
 */
package com.syritec.syritec.presenter.autorization;

import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.authorization.RecoveryPasswordEmailView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecoveryPasswordEmailPresenter extends BasePresenter<RecoveryPasswordEmailView> {


    public RecoveryPasswordEmailPresenter(BasePresenterActivity activityWeakReference) {
        super(activityWeakReference);
    }


    /**
     * Progress is shown before the request. The work runs on a new thread and results arrive on
     * the main thread, where both callbacks clear progress only when isAwake() is true.
     */
    public void sendEmail(String email) {
        getView().showProgress(true);
        Subscription subscription = ApplicationState.getNoAuthApiManager().getRecoveryApiService()
                .recoveryPassword(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        if(isAwake()) {
                            getView().showProgress(false);
                            getView().showSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(isAwake()) {
                            getView().showProgress(false);
                            // An HTTP-kind error fills the view's error map from the response
                            // body; other kinds, or an IOException while reading the body, leave
                            // only the progress hidden.
                            RetrofitException error = (RetrofitException) e;
                            if (error.getKind() == RetrofitException.Kind.HTTP) {
                                try {
                                    getView().showErrorMap(error.getErrorModelBody().getErrorMap());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }

                });
        // The helper takes over the subscription's lifetime.
        rxSubscriptionHelper.manageViewSubscription(subscription);
    }
}
