/*
 * Drives an Instagram OAuth sign-in. The constructor builds the authorize URL, and authorize opens
 * the sign-in screen with it. The host forwards its onActivityResult here, and the authorization
 * code from the result intent is exchanged for an access token through the REST client. The
 * exchange runs off the main thread behind a progress dialog and reports to the listener from
 * setListener, which must be set before a result arrives. release cancels a pending exchange and
 * closes its dialog.
 */
package com.syritec.oauthinstagram;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.syritec.oauthinstagram.api.RestClient;
import com.syritec.oauthinstagram.model.AccessTokenResponse;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InstagramAuth {
    private static final String AUTH_URL = "https://api.instagram.com/oauth/authorize/";
    /**
     * This is static, so the latest constructor call sets the redirect URI for every instance. The
     * token request sends this value, and OAuth expects it to equal the redirect_uri given in the
     * authorize URL.
     */
    static String callbackUrl;
    private OAuthAuthenticationListener listener;
    private String clientId, clientSecret;
    private String authUrl;
    /**
     * Only the latest exchange's dialog and request are kept, so release can close and cancel
     * them; starting another exchange replaces both references.
     */
    private ProgressDialog progress;
    private Subscription subscription;

    public InstagramAuth(String clientId,
                         String clientSecret,
                         String callbackUrl) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        InstagramAuth.callbackUrl = callbackUrl;
        authUrl = AUTH_URL
                + "?client_id=" + clientId
                + "&redirect_uri=" + InstagramAuth.callbackUrl
                + "&response_type=code&scope=user_profile";
    }

    public void onActivityResult(Context activity, int requestCode, int resultCode, Intent i) {
        // Only this request code with RESULT_OK starts an exchange; a cancelled sign-in or an
        // unrelated result is ignored, and the listener gets no callback.
        if (requestCode == 2312 && resultCode == Activity.RESULT_OK) {
            getAccessToken(i, activity);
        }
    }

    /**
     * Exchanges the authorization code from the intent for an access token.
     *
     * @param intent  result intent carrying the authorization code
     * @param mContext context used to show the progress dialog
     */
    private void getAccessToken(Intent intent, Context mContext) {

        // The dialog cannot be cancelled; it is closed only in onError, onNext or release.
        progress = new ProgressDialog(mContext);
        progress.setCancelable(false);
        String authToken = intent.getStringExtra("instagram_auth_token_key");
        progress.show();
        // The call runs on the io scheduler while callbacks arrive on the main thread, which the
        // dialog dismissal and listener calls need. The subscription is kept for release.
        subscription = RestClient.getInstance().getInstagramApiService().getAccessToken(clientId, clientSecret, "authorization_code", callbackUrl, authToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AccessTokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.dismiss();
                        // The listener gets only the exception message, and Throwable.getMessage
                        // may return null.
                        listener.onFail(e.getMessage());
                    }

                    @Override
                    public void onNext(AccessTokenResponse accessToken) {
                        progress.dismiss();
                        // The whole token response is passed on, not just the token string.
                        listener.onSuccess(accessToken);
                    }
                });
    }

    /**
     * Stops a running token exchange and closes its dialog, for a screen that is being destroyed.
     */
    public void release() {
        // Both fields stay null until the first exchange, so release may run before any sign-in.
        // After unsubscribe, neither onNext nor onError fires, so the listener is not called.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Set OnAuthenticationListener
     *
     * @param listener receives the authentication result
     */
    public void setListener(OAuthAuthenticationListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.listener = listener;
    }

    /**
     * Display Authentication view.
     */
    public void authorize(Activity activity) {
        // Opens sign-in with the URL built in the constructor; the token exchange begins only once
        // the result reaches onActivityResult.
        InstagramActivity.startInstagramSignIn(activity, authUrl);
    }

    /**
     * Fragment variant of authorize(Activity), using the same URL.
     */
    public void authorize(Fragment fragment) {
        InstagramActivity.startInstagramSignIn(fragment, authUrl);
    }


    /**
     * Listener response.
     */
    public interface OAuthAuthenticationListener {
        void onSuccess(AccessTokenResponse authToken);

        /**
         * Receives the message of the error raised during the token exchange, which may be null.
         */
        void onFail(String error);
    }
}
