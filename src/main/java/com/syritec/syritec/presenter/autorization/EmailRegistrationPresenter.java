/*
 * Drives an email sign-up screen: createNewAccount posts the profile fields and avatar to the
 * profile API, and login exchanges email and password for a session token. Both methods follow the
 * same steps. They turn progress on, run the request on a new thread, deliver results on the
 * Android main thread and hand the Subscription to rxSubscriptionHelper. Callbacks touch the view
 * only when isAwake() returns true. HTTP failures are shown as a field error map read from the
 * response body, while other failures are handled differently by each method.
 */
package com.syritec.syritec.presenter.autorization;

import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.model.dto.AuthToken;
import com.syritec.syritec.presenter.base.BaseProfilePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.authorization.EmailRegistrationView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmailRegistrationPresenter extends BaseProfilePresenter<EmailRegistrationView> {

    public EmailRegistrationPresenter(BasePresenterActivity activityWeakReference) {
        super(activityWeakReference);
    }

    /**
     * Every argument is passed unchanged to createNewProfile, so the caller builds each
     * RequestBody and the avatar Part and decides how gender, dateOfBirth and phone are formatted.
     */
    public void createNewAccount(RequestBody firstName, RequestBody lastName, RequestBody email,
                                 RequestBody password, RequestBody gender, RequestBody dateOfBirth,
                                 RequestBody phone, MultipartBody.Part avatar) {
        getView().showProgress(true);
        // subscribeOn(Schedulers.newThread()) runs the request off the main thread, while
        // observeOn(AndroidSchedulers.mainThread()) moves onNext and onError onto the main thread
        // so the view can be updated from them.
        Subscription subscription = ApplicationState.getApiManager().getProfileApiService()
                .createNewProfile(firstName, lastName, email, password, gender, dateOfBirth, phone, avatar)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The superclass handler runs first on every result, before the isAwake()
                        // check.
                        super.onNext(responseBody);
                        if(isAwake()) {
                            getView().showSuccessRegistration();
                            getView().showProgress(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(isAwake()) {
                            getView().showProgress(false);
                            // For an HTTP-kind error the response body is read into a per-field
                            // error map; if reading it throws IOException, the plain exception
                            // message is shown instead.
                            RetrofitException error = (RetrofitException) e;
                            if (error.getKind() == RetrofitException.Kind.HTTP) {
                                try {
                                    getView().showErrorMap(error.getErrorModelBody().getErrorMap());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    getView().showErrorMessage(e.getMessage());
                                }
                            } else {
                                // Any kind other than HTTP shows only the exception message.
                                getView().showErrorMessage(e.getMessage());
                            }
                        }
                    }

                });
        // The subscription's lifetime is handed to the helper inherited from the base presenter.
        rxSubscriptionHelper.manageViewSubscription(subscription);
    }

    /**
     * Uses getNoAuthApiManager, not the getApiManager used by createNewAccount, to request the
     * AuthToken.
     */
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
                        // The token is stored in the current session before the isAwake() check,
                        // so a successful login is kept even when no view update is made.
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
                            // Unlike createNewAccount, a non-HTTP error or an unreadable body
                            // changes nothing on screen beyond hiding progress.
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
}
