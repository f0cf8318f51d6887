/*
 * Drives the app's start, sign-in, registration, recovery, session restore and logout screens
 * inside Robolectric against the backend that AppRunner starts. Users are made through Jobs, and
 * Jobs.await runs the main looper until answers from background calls arrive. Each test builds its
 * activities directly and reads the intents they start from the shadows, then starts the next
 * screen itself when the flow goes on. A few helpers reach the backend's private store by
 * reflection, to read recovery codes or change the lowest accepted API version. httpLog listens on
 * the OkHttp client's logger to see which requests went out, and tearDown detaches those listeners
 * and drains the main looper after each test.
 */
package com.syritec.syritec.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.syritec.syritec.AppRunner;
import com.syritec.syritec.Jobs;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.authorization.EmailRegistrationActivity;
import com.syritec.syritec.view.activity.authorization.LoginActivity;
import com.syritec.syritec.view.activity.authorization.MainSignInActivity;
import com.syritec.syritec.view.activity.authorization.RecoveryPasswordActivity;
import com.syritec.syritec.view.activity.authorization.RecoveryPasswordEmailActivity;
import com.syritec.syritec.view.activity.authorization.RegLocationActivity;
import com.syritec.syritec.view.activity.authorization.SplashScreenActivity;
import com.syritec.syritec.view.activity.authorization.SyritecIntroActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.activity.onboarding.OnBoardingActivity;
import com.syritec.syritec.view.activity.post.create.NewPostActivity;
import com.syritec.syritec.view.widget.CustomEditText;
import com.syritec.syritec.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, account and session: each test drives the app's screens against the backend stand-in. */
@RunWith(AppRunner.class)
public class AccountJobsTest {

    /**
     * Extra key under which a Profile travels to MainActivity; several assertions read it back
     * from started intents.
     */
    private static final String PROFILE_KEY = MainActivity.PROFILE_KEY;

    @Test
    public void savedSessionSplashLoadsProfileOpensMainWhichOpensPushedPostAndFollowsReferrer() {
        // The referrer is the user named by the app link's referral parameter. The second account
        // is signed in last, so its session is the one stored when the state is rebuilt.
        Profile referrer = Jobs.signUp("Referrer");
        Profile me = Jobs.signUp("Restored");
        // A new process: the state is built again from what the last run stored.
        ApplicationState.createApplicationState(ApplicationProvider.getApplicationContext());
        // The rebuilt state has an authorized session but no profile, so the splash has to fetch
        // the profile before it can open main.
        assertTrue(ApplicationState.getCurrentSession().isAuthorized());
        assertNull(ApplicationState.getCurrentProfile());

        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A post id and an app-link bundle are put on the launch intent. The test later checks
        // that main opens that post and that the referrer ends up followed.
        launch.putExtra("post_id", "4242");
        Bundle appLink = new Bundle();
        appLink.putString("target_url", "https://www.snackapp.example/backoffice/applink/?referral=" + referrer.getId());
        launch.putExtra("al_applink_data", appLink);
        // Needs awaitStarted because the splash starts main only after the profile request
        // answers.
        Intent main = awaitStarted(Jobs.start(SplashScreenActivity.class, launch));

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("4242", main.getStringExtra("post_id"));
        assertEquals(me.getId(), ((Profile) main.getSerializableExtra(PROFILE_KEY)).getId());
        assertEquals(me.getId(), ApplicationState.getCurrentProfile().getId());

        // MainActivity is started with the intent the splash built. It is expected to forward the
        // post id to FragmentActivity as screen 2 with the id in PARAM_4_KEY.
        Intent post = awaitStarted(Jobs.start(MainActivity.class, main));
        assertEquals(com.syritec.syritec.view.activity.FragmentActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(2, post.getIntExtra("SCREEN_NAME_KEY", -1));
        assertEquals("4242", post.getStringExtra("PARAM_4_KEY"));
        // The follow happens in the background, so each await round asks the backend again until
        // the referrer's follow state reads "accepted".
        Jobs.await(() -> "accepted".equals(ApplicationState.getApiManager().getUsersApiService()
                .getUserById(referrer.getId()).toBlocking().first().getFollowed()));
    }

    @Test
    public void signedOutUserWhoLeavesTheSplashWithinItsDelayAndComesBackStillMovesOnToTheIntro() {
        // Precondition: no session is stored, so the splash's only way forward is the intro.
        assertFalse(ApplicationState.getCurrentSession().isAuthorized());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent()).setup();
        // The timeline follows the test's name: the user leaves after 0.5 s, stays away 5 s and is
        // back for 2 s. The intro must still be started afterwards, and the splash must be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        splash.pause().stop(); // the user switches to another app before the splash moves on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        splash.restart().resume(); // and comes back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent intro = awaitStarted(splash.get());
        assertEquals(SyritecIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void facebookLoginResultPostsTokenLoadsProfileAndOpensMainAsFacebookSignIn() {
        MainSignInActivity signIn = Jobs.start(MainSignInActivity.class, new Intent());
        signIn.findViewById(R.id.tvFacebookLogin).performClick();
        // Facebook's own login screen is where the app's part stops; its answer is handed back as it would be.
        ShadowActivity.IntentForResult toFacebook = startedForResult(signIn);
        assertEquals("com.facebook.FacebookActivity", toFacebook.intent.getComponent().getClassName());
        // The answer is built from the same request the sign-in screen sent, as the SDK's activity
        // would build it.
        LoginClient.Request request = toFacebook.intent.getBundleExtra(LoginFragment.REQUEST_KEY)
                .getParcelable(LoginFragment.EXTRA_REQUEST);
        String fbToken = "fb-token-leo";
        // The token value, the SDK's app id and a user id make up a successful login. The asserts
        // below expect the backend to turn this token into a facebook_user profile named Leo.
        AccessToken token = new AccessToken(fbToken, FacebookSdk.getApplicationId(), "fb-1003",
                new HashSet<>(Arrays.asList("public_profile", "user_friends", "email")), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Intent result = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        // Delivers the result to the sign-in activity's onActivityResult, which is expected to
        // post the token, load the profile and start main.
        shadowOf(signIn).receiveResult(toFacebook.intent, Activity.RESULT_OK, result);

        Intent main = awaitStarted(signIn);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra(MainActivity.IS_FB_SIGN_IN, false));
        Profile profile = (Profile) main.getSerializableExtra(PROFILE_KEY);
        assertEquals("facebook_user", profile.getKind());
        assertEquals("Leo", profile.getFirstName());
        assertEquals(fbToken, ApplicationState.getFacebookAccessToken());
        assertTrue(ApplicationState.getCurrentSession().isAuthorized());
    }

    @Test
    public void instagramButtonShowsItsInfoAndWeChatButtonShowsWithWeChatInstalledAndWxEntryKeepsTheCodeForSignIn() {
        // Package info for WeChat's package name. Installing it later is what makes the WeChat
        // button appear.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        ActivityController<MainSignInActivity> controller = Robolectric.buildActivity(MainSignInActivity.class).setup();
        // Instagram's button signs no one in: its dialog tells how to import an old account's photos, and Close ends it.
        controller.get().findViewById(R.id.tvInstagramLogin).performClick();
        // Idling lets the dialog fragment's transaction commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment info = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("InstagramInfoDialog");
        assertNotNull(Jobs.find(info.getDialog().getWindow().getDecorView(), TextView.class, controller.get().getString(R.string.instagram_info_3)));
        info.getDialog().findViewById(R.id.tvClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("InstagramInfoDialog"));

        View button = controller.get().findViewById(R.id.tvWeChatLogin);
        // The WeChat button stays hidden while the package is absent. Pausing and resuming the
        // activity makes it check the installed packages again.
        assertEquals(View.GONE, button.getVisibility());
        shadowOf(controller.get().getPackageManager()).installPackage(weChat);
        controller.pause().resume();
        assertEquals(View.VISIBLE, button.getVisibility());
        // The click only sends WeChat's auth request, and nothing about it is asserted.
        button.performClick();

        // WeChat answers the auth request through WXEntryActivity; the app keeps the code and closes it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // An error code of 0 is a successful answer. onResp is expected to keep the code in the
        // static field and finish the entry activity.
        resp.errCode = 0;
        resp.token = "wx-code";
        entry.onResp(resp);
        assertEquals("wx-code", WXEntryActivity.token);
        assertTrue(entry.isFinishing());

        // On resume the app sends that code to WeChat's OAuth server, which can't be had here: the test stops at it.
        WXEntryActivity.token = null;
    }

    @Test
    public void emailLoginMarksPasswordFieldOnWrongPasswordThenOpensMain() {
        Profile me = Jobs.signUp("Login");
        // signUp leaves the user signed in, so the session is dropped before the login screen is
        // used.
        ApplicationState.getCurrentSession().removeSession();
        MainSignInActivity signIn = Jobs.start(MainSignInActivity.class, new Intent());
        TextView link = signIn.findViewById(R.id.tvLoginText);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        // expectStarted takes the started intent off the shadow and checks its class before the
        // next screen is built from it.
        LoginActivity login = Jobs.start(LoginActivity.class, expectStarted(signIn, LoginActivity.class));

        CustomEditText email = login.findViewById(R.id.etEmail), password = login.findViewById(R.id.etPassword);
        email.setText(me.getEmail());
        password.setText("wrong-one");
        login.findViewById(R.id.btnLogin).performClick();
        // A wrong password is expected to mark the field, with the server's message shown as the
        // field's hint. The session must stay unauthorized.
        Jobs.await(password::hasError);
        assertEquals("is invalid", password.getHint().toString());
        assertFalse(ApplicationState.getCurrentSession().isAuthorized());

        // Retries with the password that signUp used.
        password.setText("secret123");
        login.findViewById(R.id.btnLogin).performClick();
        Intent main = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(me.getId(), ((Profile) main.getSerializableExtra(PROFILE_KEY)).getId());
        assertTrue(ApplicationState.getCurrentSession().isAuthorized());
    }

    @Test
    public void emailRegistrationWithPickedCityMakesTheAccountAndSignsIn() {
        MainSignInActivity signIn = Jobs.start(MainSignInActivity.class, new Intent());
        signIn.findViewById(R.id.tvBtnRegister).performClick();
        EmailRegistrationActivity reg = Jobs.start(EmailRegistrationActivity.class,
                expectStarted(signIn, EmailRegistrationActivity.class));

        reg.findViewById(R.id.tvLocation).performClick();
        // The location field is expected to open the city picker for a result with
        // LOCATION_REQUEST, so the answer can be routed back.
        ShadowActivity.IntentForResult toCity = startedForResult(reg);
        assertEquals(RegLocationActivity.LOCATION_REQUEST, toCity.requestCode);
        ActivityController<RegLocationActivity> city = Robolectric.buildActivity(RegLocationActivity.class, toCity.intent).setup();
        ((TextView) city.get().findViewById(R.id.etSearch)).setText("Pari");
        row(city.get().findViewById(R.id.rvData), 0).performClick();
        assertTrue(city.get().isFinishing());
        shadowOf(reg).receiveResult(toCity.intent, shadowOf(city.get()).getResultCode(), shadowOf(city.get()).getResultIntent());
        assertTrue(((TextView) reg.findViewById(R.id.etLocation)).getText().toString().startsWith("Paris"));

        // nanoTime makes the address new on every run against the same backend.
        String email = "newcomer-" + System.nanoTime() + "@example.com";
        ((TextView) reg.findViewById(R.id.etFirstName)).setText(" Nova ");
        ((TextView) reg.findViewById(R.id.etLastName)).setText("Reyes");
        ((TextView) reg.findViewById(R.id.etEmail)).setText(email);
        ((TextView) reg.findViewById(R.id.etPassword)).setText("longsecret1");
        ((TextView) reg.findViewById(R.id.etConfirmPassword)).setText("longsecret1");
        reg.findViewById(R.id.btnRegister).performClick();

        Intent main = awaitStarted(reg);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Profile profile = (Profile) main.getSerializableExtra(PROFILE_KEY);
        assertEquals(email, profile.getEmail());
        // The first name was typed as " Nova ", so this checks that registration trims it.
        assertEquals("Nova", profile.getFirstName());
        assertEquals("Paris", profile.getLocation().getCityName());
        assertTrue(ApplicationState.getCurrentSession().isAuthorized());
    }

    @Test
    public void registrationWithATakenEmailMarksTheEmailField() {
        // The existing account needs an address that the registration form accepts, so the same
        // address can be typed in again.
        Profile taken = signUpWithRealDomain("Taken");
        ApplicationState.getCurrentSession().removeSession();
        EmailRegistrationActivity reg = Jobs.start(EmailRegistrationActivity.class, new Intent());
        ((TextView) reg.findViewById(R.id.etFirstName)).setText("Twin");
        ((TextView) reg.findViewById(R.id.etLastName)).setText("Reyes");
        ((TextView) reg.findViewById(R.id.etEmail)).setText(taken.getEmail());
        ((TextView) reg.findViewById(R.id.etPassword)).setText("longsecret1");
        ((TextView) reg.findViewById(R.id.etConfirmPassword)).setText("longsecret1");
        reg.findViewById(R.id.btnRegister).performClick();

        CustomEditText email = reg.findViewById(R.id.etEmail);
        Jobs.await(email::hasError);
        assertEquals("has already been taken", email.getHint().toString());
        // A failed registration must start no screen.
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void passwordRecoveryCodeSetsANewPasswordAndSignsIn() throws Exception {
        // The address is typed into the recovery screen, so it must be one the form accepts.
        // recoveryCode then reads the code the backend made for this user.
        Profile me = signUpWithRealDomain("Forgetful");
        ApplicationState.getCurrentSession().removeSession();
        LoginActivity login = Jobs.start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tvForgotPassword).performClick();
        RecoveryPasswordEmailActivity ask = Jobs.start(RecoveryPasswordEmailActivity.class,
                expectStarted(login, RecoveryPasswordEmailActivity.class));
        ((TextView) ask.findViewById(R.id.etEmail)).setText(me.getEmail());
        ask.findViewById(R.id.btnRestore).performClick();
        // On success the ask screen is expected to open the reset screen and pass the address
        // along under EMAIL_KEY.
        Intent next = awaitStarted(ask);
        assertEquals(RecoveryPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(me.getEmail(), next.getStringExtra(RecoveryPasswordActivity.EMAIL_KEY));

        RecoveryPasswordActivity reset = Jobs.start(RecoveryPasswordActivity.class, next);
        ((TextView) reset.findViewById(R.id.etActivationCode)).setText(recoveryCode(me.getId()));
        ((TextView) reset.findViewById(R.id.etPassword)).setText("brandnew99");
        ((TextView) reset.findViewById(R.id.etConfirmPassword)).setText("brandnew99");
        reset.findViewById(R.id.btnChangePassword).performClick();

        Intent main = awaitStarted(reset);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(me.getId(), ((Profile) main.getSerializableExtra(PROFILE_KEY)).getId());
        // Signing in through the API with the new password proves it was really changed.
        assertEquals(me.getId(), Jobs.signIn(me.getEmail(), "brandnew99").getId());
    }

    @Test
    public void firstLoginOpensOnboardingWhoseDoneLeadsToCreatePost() {
        Profile me = Jobs.signUp("Fresh");
        // A new account's first-login flag is set, so MainActivity is expected to start the
        // onboarding tour during setup.
        assertTrue(me.getIsFirstLogin());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(PROFILE_KEY, me)).setup();
        Intent tour = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), tour.getComponent().getClassName());

        // Main is paused and stopped while the tour is in front, as it would be on a device.
        main.pause().stop();
        OnBoardingActivity onBoarding = Jobs.start(OnBoardingActivity.class, tour);
        View root = onBoarding.getWindow().getDecorView();
        // Three Next taps are expected to reach the last page, where Next is hidden and Done
        // finishes the tour.
        for (int i = 0; i < 3; i++) {
            root.findViewById(R.id.tv_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, root.findViewById(R.id.tv_next).getVisibility());
        root.findViewById(R.id.tv_done).performClick();
        assertTrue(onBoarding.isFinishing());

        // Coming back to main after the tour is expected to start the create-post screen.
        main.restart().resume();
        Intent create = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), create.getComponent().getClassName());
    }

    @Test
    public void logoutFromSettingsDropsTheSessionAndRestartsAtSplash() {
        Profile me = Jobs.signUp("Leaving");
        MainActivity main = Jobs.start(MainActivity.class, new Intent().putExtra(PROFILE_KEY, me));
        // Takes the tour's start off the shadow so that awaitStarted later finds the splash.
        shadowOf(main).getNextStartedActivity(); // the first-login tour
        main.findViewById(R.id.ivActionLeftIconProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The log must be attached before the click, or the logout's requests would be missed.
        List<String> sent = httpLog();
        // The sixth settings row is expected to be "Log out", and its text is checked before it is
        // clicked.
        View logOut = row(main.findViewById(R.id.rvSettings), 5);
        assertNotNull(Jobs.find(logOut, TextView.class, "Log out"));
        logOut.performClick();

        // The session and the profile are cleared synchronously by the click itself.
        assertFalse(ApplicationState.getCurrentSession().isAuthorized());
        assertNull(ApplicationState.getCurrentProfile());
        assertTrue(main.isFinishing());
        Intent splash = awaitStarted(main);
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        // The splash is started as a new task, which is why awaitStarted also looks at the
        // application's started activities.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The log is copied before it is searched, because OkHttp's threads may add lines while
        // the stream runs.
        Jobs.await(() -> new ArrayList<>(sent).stream().anyMatch(l -> l.startsWith("--> DELETE ") && l.endsWith("/api/device_token")));
        // Sent after the session is gone, so the server turns it down; the app then drops its Firebase installation.
        Jobs.await(() -> new ArrayList<>(sent).stream().anyMatch(l -> l.startsWith("<-- 401") && l.contains("/api/device_token")));
        // Gives the answers that are still arriving time to land before tearDown.
        settle();
    }

    @Test
    public void http401LogsOutAndHttp412ShowsTheUpdatePopup() throws Exception {
        List<String> sent = httpLog();
        // The backend does not know this token, so the splash's requests get 401. The app is then
        // expected to sign out and start the splash again.
        ApplicationState.getCurrentSession().setSessionToken(token("expired-token"));
        SplashScreenActivity splash = Jobs.start(SplashScreenActivity.class, new Intent());
        Intent again = awaitStarted(splash);
        assertEquals(SplashScreenActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(ApplicationState.getCurrentSession().isAuthorized());
        Jobs.await(() -> new ArrayList<>(sent).stream().anyMatch(l -> l.startsWith("<-- 401") && l.contains("/api/device_token")));
        settle();

        Jobs.signUp("Outdated");
        // Setting a lowest API version above the app's own is expected to make the backend refuse
        // with 412. The splash then shows the update dialog, keeps the session and starts nothing.
        setting("addProperty", "99.0.0");
        try {
            FragmentActivity outdated = Jobs.start(SplashScreenActivity.class, new Intent());
            Jobs.await(() -> outdated.getSupportFragmentManager().findFragmentByTag("PositiveNegativeAlertDialog") != null);
            assertTrue(((DialogFragment) outdated.getSupportFragmentManager()
                    .findFragmentByTag("PositiveNegativeAlertDialog")).getDialog().isShowing());
            assertTrue(ApplicationState.getCurrentSession().isAuthorized());
            assertNull(shadowOf(outdated).getNextStartedActivity());
        } finally {
            // Drops the setting even if an assertion fails, so later tests meet the default
            // backend.
            setting("remove", null);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Runs the looper until the activity (or the app, for new-task starts) starts another activity. */
    private static Intent awaitStarted(Activity activity) {
        // A one-element array lets the lambda hand out the intent it found.
        Intent[] next = new Intent[1];
        Jobs.await(() -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            if (next[0] == null) {
                // Starts made through the application context are recorded on the application's
                // shadow, not the activity's.
                next[0] = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Lets answers still on their way reach the main looper. */
    private static void settle() {
        long end = System.currentTimeMillis() + 300;
        // Keeps running the main looper for 300 ms. await idles the looper once more after the
        // condition holds.
        Jobs.await(() -> System.currentTimeMillis() > end);
    }

    /** The list's row once the list has it laid out. */
    private static View row(RecyclerView list, int position) {
        Jobs.await(() -> {
            // Each round forces a measure and a layout in a 1000x3000 box, so rows appear once the
            // adapter's data has arrived. For example, position 5 waits until at least 6 children
            // exist.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            return list.getChildCount() > position;
        });
        return list.getChildAt(position);
    }

    private static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        // A start for a result is recorded in both started lists. Taking it off the plain list too
        // keeps awaitStarted or expectStarted from returning the same intent later.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static Intent expectStarted(Activity activity, Class<? extends Activity> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Jobs.signUp with an address under a real top-level domain, which the app's e-mail fields require. */
    private static Profile signUpWithRealDomain(String firstName) {
        // The address is unique on every run. Unlike Jobs.signUp, no location is sent.
        String email = firstName.toLowerCase() + "-" + System.nanoTime() + "@example.com";
        okhttp3.MediaType text = okhttp3.MediaType.parse("text/plain");
        ApplicationState.getNoAuthApiManager().getProfileApiService().createNewProfile(
                okhttp3.RequestBody.create(text, firstName), okhttp3.RequestBody.create(text, "Tester"),
                okhttp3.RequestBody.create(text, email), okhttp3.RequestBody.create(text, "secret123"),
                okhttp3.RequestBody.create(text, "secret123"), null, null, null).toBlocking().first();
        return Jobs.signIn(email, "secret123");
    }

    /**
     * Handlers added by httpLog, kept so that tearDown can detach each one from the logger.
     */
    private static final List<Handler> LOG_HANDLERS = new ArrayList<>();

    /**
     * Runs what the test left queued (ButterKnife re-enables clicks through a main-looper post, and the looper is
     * emptied between tests) and stops the HTTP log listeners.
     */
    @After
    public void tearDown() {
        // Logger.getLogger returns the logger already registered under that name, so these are the
        // same handlers that httpLog attached.
        LOG_HANDLERS.forEach(Logger.getLogger("okhttp3.OkHttpClient")::removeHandler);
        LOG_HANDLERS.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The request lines the app's HTTP client logs from now on. */
    private static List<String> httpLog() {
        // A synchronized list, because OkHttp logs from its own threads while the test reads the
        // lines.
        List<String> lines = java.util.Collections.synchronizedList(new ArrayList<>());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        LOG_HANDLERS.add(handler);
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(handler);
        return lines;
    }

    private static com.syritec.syritec.model.dto.AuthToken token(String value) {
        com.syritec.syritec.model.dto.AuthToken token = new com.syritec.syritec.model.dto.AuthToken();
        token.setAuthToken(value);
        return token;
    }

    private static Object store() throws Exception {
        // This works because AppRunner keeps the backend package out of the sandbox, so the test
        // sees the very instance it started. "s" is read as it stands.
        Field s = backend.Backend.class.getDeclaredField("s");
        s.setAccessible(true);
        return s.get(AppRunner.BACKEND);
    }

    /** The code the backend made (and printed) for the user's password recovery. */
    @SuppressWarnings("unchecked")
    private static String recoveryCode(long userId) throws Exception {
        Field f = store().getClass().getDeclaredField("recoveryCodes");
        f.setAccessible(true);
        // Reads the map while holding the store's monitor, so the read is serialized with other
        // code that synchronizes on the store.
        synchronized (store()) {
            for (Map.Entry<String, Long> e : ((Map<String, Long>) f.get(store())).entrySet()) {
                // The boxed Long is unboxed and compared with the user id as a number.
                if (e.getValue() == userId) return e.getKey();
            }
        }
        throw new AssertionError("no recovery code for " + userId);
    }

    /** Sets (addProperty) or drops (remove) the backend's lowest accepted API version. */
    private static void setting(String method, String value) throws Exception {
        Field f = store().getClass().getDeclaredField("settings");
        f.setAccessible(true);
        Object settings = f.get(store());
        synchronized (store()) {
            // The caller picks the reflective method by name. A null value calls the one-argument
            // form with just the key, and any other value calls the two-argument form with the key
            // and the value.
            if (value == null) {
                settings.getClass().getMethod(method, String.class).invoke(settings, "min_api_version");
            } else {
                settings.getClass().getMethod(method, String.class, String.class).invoke(settings, "min_api_version", value);
            }
        }
    }
}
