/*
 * Handles social sign-in by swapping a provider credential for this service's AuthToken.
 * postFacebookAuthToken sends a Facebook token straight to the session API. getAccessTokenWeChat
 * first trades an OAuth code for a WeChat access token and openid, then chains into the session
 * API with flatMap. Both paths end in AccessTokenSubscriber, which saves the token to the current
 * session and tells SignInView. Progress is turned on at the start of each path and turned off
 * only in that subscriber.
 */
package com.syritec.syritec.presenter.autorization;

import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.model.dto.AuthToken;
import com.syritec.syritec.model.dto.WeChatAccessResponse;
import com.syritec.syritec.presenter.base.BaseProfilePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.authorization.SignInView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SignInPresenter extends BaseProfilePresenter<SignInView> {

    public SignInPresenter(BasePresenterActivity activityWeakReference) {
        super(activityWeakReference);
    }


    /**
     * subscribeObservable shows progress and subscribes, and the returned Subscription is
     * registered here.
     */
    public void postFacebookAuthToken(String token) {
        rxSubscriptionHelper.manageViewSubscription(subscribeObservable(ApplicationState.getNoAuthApiManager().getSessionApiService().getFacebookAuthToken(token)));
    }

    public void getAccessTokenWeChat(String code, String appId, String secret) {
        getView().showProgress(true);
        // The full token URL is built here, with app id, secret and code as query parameters and
        // grant_type fixed to authorization_code, and passed whole to getWeChatAccessToken.
        String wechatTokenUrl = "https://api.wechat.com/sns/oauth2/access_token?appid=" + appId + "&secret=" + secret + "&code=" + code + "&grant_type=authorization_code";
        Subscription subscription = ApplicationState.getNoAuthApiManager().getWeChatAuthService()
                .getWeChatAccessToken(wechatTokenUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<WeChatAccessResponse, Observable<AuthToken>>() {
                    @Override
                    public Observable<AuthToken> call(WeChatAccessResponse weChatAccessResponse) {
                        return ApplicationState.getNoAuthApiManager().getSessionApiService().getWechatAuthToken(weChatAccessResponse.getAccessToken(), weChatAccessResponse.getOpenid())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.newThread());
                    }
                })
                .subscribe(new AccessTokenSubscriber(activityWeakReference));
        rxSubscriptionHelper.manageViewSubscription(subscription);
    }

    /**
     * Turns progress on, applies the same threading used elsewhere and returns the Subscription
     * for the caller to register.
     */
    private Subscription subscribeObservable(Observable<AuthToken> observable) {
        getView().showProgress(true);
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new AccessTokenSubscriber(activityWeakReference));
    }

    /**
     * An inner class so it can reach the enclosing presenter's getView(); the token is saved
     * before isAwake() is checked, so it is kept even when the view is not updated.
     */
    private class AccessTokenSubscriber extends BaseSubscriber<AuthToken> {
        public AccessTokenSubscriber(WeakReference<BasePresenterActivity> activityWeakReference) {
            super(activityWeakReference);
        }

        @Override
        public void onNext(AuthToken s) {
            super.onNext(s);
            ApplicationState.getCurrentSession().setSessionToken(s);
            if(isAwake()) {
                getView().showSuccessAuth();
                getView().showProgress(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On error only the progress indicator is cleared, and no message reaches the view.
            if(isAwake()) {
                getView().showProgress(false);
                RetrofitException error = (RetrofitException) e;
            }
        }
    }
}
