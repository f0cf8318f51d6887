/*
 * Finishes a password reset: recoveryPassword sends the reset code with the new password and its
 * confirmation, and login signs in with a token from the session API. Both run on a new thread,
 * deliver to the main thread, and update RecoveryPasswordActivationView only when isAwake() is
 * true. HTTP errors are shown as a field error map parsed from the response body, while other
 * errors only hide the progress indicator. Nothing in this class chains the two calls, so the
 * caller sets their order.
 */
package com.syritec.syritec.presenter.autorization;

import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.model.dto.AuthToken;
import com.syritec.syritec.presenter.base.BaseProfilePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.authorization.RecoveryPasswordActivationView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecoveryPasswordActivationPresenter extends BaseProfilePresenter<RecoveryPasswordActivationView> {

    public RecoveryPasswordActivationPresenter(BasePresenterActivity activityWeakReference) {
        super(activityWeakReference);
    }

    /**
     * code, newPassword and confirmPassword go unchanged to changePassword; the two passwords are
     * not compared here before the request.
     */
    public void recoveryPassword(String code, String newPassword, String confirmPassword) {
        getView().showProgress(true);
        Subscription subscription = ApplicationState.getNoAuthApiManager().getPasswordApiService()
                .changePassword(code, newPassword, confirmPassword)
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
                            // For the HTTP kind the body's error map goes to the view; if reading
                            // the body throws IOException, only the stack trace is printed and the
                            // view gets no message.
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
        rxSubscriptionHelper.manageViewSubscription(subscription);
    }

    /**
     * Requests the token through getNoAuthApiManager, and the received AuthToken is handed to
     * setSessionToken on the current session.
     */
    public void login(String email, String password) {
        getView().showProgress(true);
        Subscription subscription = ApplicationState.getNoAuthApiManager().getSessionApiService()
                .getAuthToken(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<AuthToken>(activityWeakReference) {
                    @Override
                    public void onNext(AuthToken s) {
                        super.onNext(s);
                        // Saved before the isAwake() check, so the session holds the token even
                        // when the view is not updated.
                        ApplicationState.getCurrentSession().setSessionToken(s);
                        if(isAwake()) {
                            getView().showProgress(false);
                            getView().showSuccessLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(isAwake()) {
                            getView().showProgress(false);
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
        // This subscription is registered with manageSubscription, whereas recoveryPassword uses
        // manageViewSubscription, so its lifetime follows whatever that other helper method
        // applies.
        rxSubscriptionHelper.manageSubscription(subscription);
    }
}
