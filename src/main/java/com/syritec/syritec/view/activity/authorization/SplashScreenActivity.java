/*
 * Entry screen that sends the user either to the main screen or to the intro. On creation it posts
 * sticky app-open and, for a Facebook app link, invite events. If the session is authorized it
 * asks the presenter for the profile, and showProfile then starts MainActivity. Otherwise a
 * delayed runnable opens SyritecIntroActivity. The handler and runnable are shared with onStop and
 * onRestart, which cancel and re-post that delay.
 */
package com.syritec.syritec.view.activity.authorization;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.bolts.AppLinks;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.event.EventAppOpen;
import com.syritec.syritec.model.event.EventInviteFromFB;
import com.syritec.syritec.presenter.base.BaseProfilePresenter;
import com.syritec.syritec.presenter.view.base.BaseProfileView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class SplashScreenActivity
        extends BasePresenterActivity<BaseProfilePresenter<BaseProfileView>, BaseProfileView>
        implements BaseProfileView {

    private Handler handler;

    static final String KEY_NAME_TARGET = "target_url";

    /**
     * Opens the intro in a new task and finishes the splash so it is not left in the back stack.
     */
    private Runnable splashRunnable = () -> {
        Intent intent = new Intent(this, SyritecIntroActivity.class);
        ApplicationState.getNavigator().startActivityWithFlagsNewTask(this, intent);
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the custom splash animation applies to this activity's
        // entry.
        overridePendingTransition(R.anim.splash_in_anim, R.anim.splash_out_anim);
        super.onCreate(savedInstanceState);

        handler = new Handler(getMainLooper());

        // Posted sticky so subscribers that register later still receive the app-open event.
        EventBus.getDefault().postSticky(new EventAppOpen());

        Intent intent = getIntent();
        Uri targetUrl = getTargetUrlFromInboundIntent(this, intent);

        if (targetUrl != null) {
            // getQueryParameter gives null when the link has no referral parameter, and that null
            // is posted as it is.
            String referral = targetUrl.getQueryParameter("referral");
            EventBus.getDefault().postSticky(new EventInviteFromFB(referral));
        }

        // The session is checked for null before isAuthorized. With no session at all, the intro
        // path is taken.
        if (ApplicationState.getCurrentSession() != null &&
                ApplicationState.getCurrentSession().isAuthorized()) {
            getPresenter().getProfile();
        } else {
            // After 1000 ms the intro opens, unless onStop removes the runnable first.
            handler.postDelayed(splashRunnable, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving within the delay cancels the pending jump to the intro; onRestart posts it
        // again on return.
        handler.removeCallbacks(splashRunnable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Uses the same test as onCreate, so an authorized session never re-posts the intro jump.
        if (ApplicationState.getCurrentSession() == null ||
                !ApplicationState.getCurrentSession().isAuthorized()) {
            handler.postDelayed(splashRunnable, 1000);
        }
    }

    @Override
    public void showProfile(Profile profile) {
        Intent intent = new Intent(this, MainActivity.class);
        // Carries a "post_id" extra from the launch intent through to MainActivity. It is null
        // when the launch intent has none.
        if (getIntent() != null) {
            intent.putExtra("post_id", getIntent().getStringExtra("post_id"));
        }
        intent.putExtra("com.syritec.syritec.view.activity.main.main_activity.profile_key", profile);
        // Stores the profile globally before starting MainActivity, which also receives it as an
        // extra.
        ApplicationState.setCurrentProfile(profile);
        ApplicationState.getNavigator().startActivityWithFlagsNewTask(this, intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public BaseProfilePresenter<BaseProfileView> providePresenter() {
        return new BaseProfilePresenter<>(this);
    }

    @Override
    public void showProgress(boolean isProgressVisible) {

    }

    public static Uri getTargetUrlFromInboundIntent(Context context, Intent intent) {
        // Reads the Bolts app-link bundle from the intent. The result is null when the intent
        // carries no app-link data or that data has no target_url entry.
        Bundle applinkData = AppLinks.getAppLinkData(intent);
        if (applinkData != null) {
            String targetUrl = applinkData.getString(KEY_NAME_TARGET);
            if (targetUrl != null) {
                return Uri.parse(targetUrl);
            }
        }
        return null;
    }
}
