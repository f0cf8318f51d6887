/*
 * Signs a user in with email and password. login requests an AuthToken from the session API on a
 * new thread, stores it in the current session, and reports success or field errors to LoginView
 * on the main thread. The Subscription goes to rxSubscriptionHelper, and TAG labels the Logcat
 * lines written on each outcome.
 */
package com.syritec.syritec.presenter.autorization;

import android.util.Log;

import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.model.dto.AuthToken;
import com.syritec.syritec.presenter.base.BaseProfilePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.authorization.LoginView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BaseProfilePresenter<LoginView> {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    public LoginPresenter(BasePresenterActivity activityWeakReference) {
        super(activityWeakReference);
    }

    public void login(String email, final String password) {
        getView().showProgress(true);
        Subscription subscription = ApplicationState.getNoAuthApiManager().getSessionApiService()
                .getAuthToken(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<AuthToken>(activityWeakReference) {
                    @Override
                    public void onNext(AuthToken s) {
                        super.onNext(s);
                        Log.d(TAG, "onNext: success");
                        // Stored before the isAwake() check, so the session gets the token even
                        // when the view is not updated.
                        ApplicationState.getCurrentSession().setSessionToken(s);
                        if(isAwake()) {
                            getView().showProgress(false);
                            getView().showSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Only a RetrofitException with an awake view is handled here; any other
                        // Throwable is just logged above and nothing reaches the view.
                        if(isAwake() && e instanceof RetrofitException) {
                            Log.e(TAG, "onError: RetrofitException", e);
                            getView().showProgress(false);
                            RetrofitException error = (RetrofitException) e;
                            if (error.getKind() == RetrofitException.Kind.HTTP) {
                                try {
                                    // Both the parsed body and its map are null-checked, so an
                                    // HTTP error without a readable error map only hides progress.
                                    if (error.getErrorModelBody() != null && error.getErrorModelBody().getErrorMap() != null) {
                                        getView().showErrorMap(error.getErrorModelBody().getErrorMap());
                                    }
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }

                });
        rxSubscriptionHelper.manageViewSubscription(subscription);
    }


}
