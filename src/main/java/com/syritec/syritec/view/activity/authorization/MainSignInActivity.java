/*
 * Entry screen for signing in. It offers Facebook, WeChat and Instagram buttons, email
 * registration, a link to the email login screen, and tappable terms and privacy text. Facebook
 * results come through the LoginManager callback, which onActivityResult feeds, and the token goes
 * to the presenter. A WeChat auth code left in WXEntryActivity.token is picked up in onResume and
 * passed to the presenter for exchange. When the presenter reports success through
 * showSuccessAuth, the profile is requested, and showProfile stores it and opens MainActivity as a
 * new task, flagging whether it is a Facebook profile.
 */
package com.syritec.syritec.view.activity.authorization;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.kinds.ProfileKind;
import com.syritec.syritec.presenter.autorization.SignInPresenter;
import com.syritec.syritec.presenter.view.authorization.SignInView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.PossibleFriendsBannerHelper;
import com.syritec.syritec.util.TextHelper;
import com.syritec.syritec.util.UiUtils;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.dialog.merge.InstagramInfoDialog;
import com.syritec.syritec.view.util.TypefaceManager;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.wxapi.WXEntryActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MainSignInActivity extends BasePresenterActivity<SignInPresenter, SignInView> implements SignInView {

    @BindView(R.id.tvPrivacyTerms)
    WorkSansTextView tvPrivacyTerms;
    @BindView(R.id.tvLoginText)
    WorkSansTextView tvLogin;
    @BindView(R.id.tvWeChatLogin)
    WorkSansTextView tvWechatLogin;

    /**
     * Created in setupWeChat during onCreate; onWeChatClick sends its request through it, so
     * setupWeChat must have run first.
     */
    private IWXAPI api;

    /**
     * Package name checked in setupWeChatVisibility to decide whether the WeChat login label is
     * shown.
     */
    private final String WE_CHAT_PACKAGE = "com.tencent.mm";

    /**
     * Created in registerFacebookCallback; onActivityResult passes every result to it so the
     * registered Facebook callback fires.
     */
    private CallbackManager fbCallbackManager;

    /**
     * Span over the terms part of the privacy text; a tap opens the terms link with an ACTION_VIEW
     * intent.
     */
    private ClickableSpan termsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            String url = getString(R.string.terms_conditions_link);

            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(browserIntent);
        }

        // Draws the span as black text in a TypefaceManager typeface, with the default link
        // underline turned off.
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setTypeface(TypefaceManager.obtainTypeface(MainSignInActivity.this, 2));
            ds.setUnderlineText(false);
            ds.setColor(Color.BLACK);
        }
    };
    /**
     * Same as termsSpan, but it opens the privacy policy link.
     */
    private ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            String url = getString(R.string.privacy_police_link);

            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            MainSignInActivity.this.startActivity(browserIntent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setTypeface(TypefaceManager.obtainTypeface(MainSignInActivity.this, 2));
            ds.setUnderlineText(false);
            ds.setColor(Color.BLACK);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.splash_in_anim, R.anim.splash_out_anim);

        super.onCreate(savedInstanceState);

        // fbCallbackManager is created here, and onActivityResult relies on it being set.
        registerFacebookCallback();
        setupSpannableLoginText();
        setupSpannablePrivacyTermsText();
        setupWeChat();
        setBackIconVisibility(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the uptime timer that onStop ends, so each visible period is timed.
        FlurryManager.TrackUptimeEvent.trackNoAuthEvent("LoginUptime");
        // Checked on every resume, so installing or removing WeChat while this screen is in the
        // background takes effect on return.
        setupWeChatVisibility();
        // A waiting WeChat code is sent once: the shared static field is cleared right after the
        // call, so a later resume does not send it again.
        if(!TextUtils.isEmpty(WXEntryActivity.token)){
            String token = WXEntryActivity.token;
            getPresenter().getAccessTokenWeChat(token,getString(R.string.we_chat_app_id),getString(R.string.we_chat_secret_id));
            WXEntryActivity.token = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("LoginUptime");
    }

    private void setupWeChat(){

        // Creates the API for the app id from resources and registers that id before any request
        // is sent.
        api = WXAPIFactory.createWXAPI(this,getString(R.string.we_chat_app_id),false);
        api.registerApp(getString(R.string.we_chat_app_id));
    }

    private void setupWeChatVisibility(){
        if(UiUtils.isPackageInstalled(WE_CHAT_PACKAGE,getPackageManager())){
            tvWechatLogin.setVisibility(View.VISIBLE);
        } else {
            tvWechatLogin.setVisibility(View.GONE);
        }
    }

    private void registerFacebookCallback(){
        // The SDK is initialized before the callback manager is created and registered with
        // LoginManager.
        FacebookSdk.sdkInitialize(getApplicationContext());
        fbCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(fbCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // The same token goes to the presenter and is also stored in ApplicationState.
                getPresenter().postFacebookAuthToken(loginResult.getAccessToken().getToken());

                ApplicationState.setFacebookAccessToken(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                // do nothing
            }

            @Override
            public void onError(FacebookException exception) {
                // On an authorization error while an access token already exists, log out to drop
                // that token and start the login again. Other errors are ignored, as is cancel.
                if ((exception instanceof FacebookAuthorizationException)
                        && (AccessToken.getCurrentAccessToken() != null)) {

                    LoginManager.getInstance().logOut();
                    onFbButtonClick();
                }
            }

        });
    }

    /**
     * Makes the text from index 25 to the end open LoginActivity. The string resource must have at
     * least 25 characters or setSpan throws. For a 40-character string, characters 25 through 39
     * are tappable.
     */
    private void setupSpannableLoginText(){
        String text = getString(R.string.already_a_member_please_log_in);
        SpannableString spannableText = new SpannableString(text);
        spannableText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(MainSignInActivity.this,LoginActivity.class);
                startNewActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTypeface(TypefaceManager.obtainTypeface(MainSignInActivity.this, 2));
                ds.setUnderlineText(false);
                // Uses the me_tab_active_text colour, not black as in the terms and privacy spans.
                ds.setColor(ContextCompat.getColor(MainSignInActivity.this, R.color.me_tab_active_text));

            }
        },25,spannableText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // TextHelper.TouchTextView receives the same spannable text for touch handling; the
        // transparent highlight keeps a tap from painting a background over the span.
        tvLogin.setOnTouchListener(new TextHelper.TouchTextView(spannableText));
        tvLogin.setHighlightColor(Color.TRANSPARENT);
        tvLogin.setText(spannableText);
    }

    private void setupSpannablePrivacyTermsText(){
        String text = getString(R.string.privacy_policy_and_terms_of_use);

        SpannableString spannableText = new SpannableString(text);
        // The terms span covers index 19 to the end and the privacy span indices 0 to 13, with end
        // 14 exclusive, so the text needs at least 19 characters. For a 35-character string, 0 to
        // 13 open the privacy link, 14 to 18 do nothing, and 19 to 34 open the terms link.
        spannableText.setSpan(termsSpan,19,spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(privacySpan,0,14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyTerms.setHighlightColor(Color.TRANSPARENT);
        tvPrivacyTerms.setOnTouchListener(new TextHelper.TouchTextView(spannableText));
        tvPrivacyTerms.setText(spannableText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is forwarded, and the callback manager passes results of its own
        // login request to the callback from registerFacebookCallback.
        Intent intent = new Intent(data);
        fbCallbackManager.onActivityResult(requestCode, resultCode, intent);

    }

    @OnClick(R.id.tvFacebookLogin)
    public void onFbButtonClick(){
        // Requests the public_profile, user_friends and email read permissions; the outcome
        // returns through onActivityResult. onError also calls this again after a logout.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile",
                "user_friends", "email"));
    }

    @OnClick(R.id.tvInstagramLogin)
    public void onInstagramButtonClick(){
        // Shows only an information dialog; no login starts here.
        InstagramInfoDialog.create().show(getSupportFragmentManager(),"InstagramInfoDialog");
    }

    @OnClick(R.id.tvWeChatLogin)
    public void onWeChatClick(){
        // Auth request with the snsapi_userinfo scope; the resulting code is read from
        // WXEntryActivity.token in onResume.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
    }

    @OnClick(R.id.tvBtnRegister)
    public void onEmailRegistrationBtnClick() {
        startNewActivity(new Intent(this, EmailRegistrationActivity.class));
    }

    @Override
    public void showSuccessAuth() {
        // Login succeeded; the profile is loaded next and shown through showProfile.
        getPresenter().getProfile();

    }

    @Override
    public void showErrorMap(Map<String, List<String>> errorMap) {
        // Shows only the first message of the first entry the map's iterator returns; an empty map
        // or an empty first list throws here.
        Toast.makeText(this, errorMap.entrySet().iterator().next().getValue().get(0), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public SignInPresenter providePresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void showProfile(Profile profile){
        ApplicationState.setCurrentProfile(profile);
        FlurryManager.TrackOneEvent.trackEventWithoutParams("LoggedIn");
        PossibleFriendsBannerHelper.setFirstSignInDate();
        // Compared without regard to case against the string form of ProfileKind.facebook_user;
        // MainActivity gets the result as the is_fb_sign_in extra.
        boolean isFbSignIn = profile.getKind().equalsIgnoreCase(ProfileKind.facebook_user.toString());
        Intent intent = new Intent(MainSignInActivity.this, MainActivity.class);
        intent.putExtra("com.syritec.syritec.view.activity.main.main_activity.is_fb_sign_in", isFbSignIn);
        intent.putExtra("com.syritec.syritec.view.activity.main.main_activity.profile_key", profile);
        // Opens MainActivity through the navigator's new-task helper, as the other login screens
        // here do.
        ApplicationState.getNavigator().startActivityWithFlagsNewTask(MainSignInActivity.this,intent);
    }
}
