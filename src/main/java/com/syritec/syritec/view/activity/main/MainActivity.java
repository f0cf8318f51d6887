/*
 * Hosts the app's bottom-navigation shell. A NavigationBar listener swaps the me, feed/favorites,
 * trending and notifications fragments into the top container, while the create-post tab launches
 * a separate activity instead. In onCreate it sets up Facebook login callbacks for Facebook
 * profiles, binds CreatePostService so fragments can reach its binder, may show rating prompts,
 * and forwards a post_id extra to a post-details screen. Between onStart and onStop it is
 * registered on the default EventBus, where sticky events re-select tabs, refresh the activity
 * counter, follow users and re-send the push device token. Tab fragments are created lazily and
 * cached in fields, so later tab switches reuse the same instances.
 */
package com.syritec.syritec.view.activity.main;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.syritec.syritec.R;
import com.syritec.syritec.fcm.SyritecFirebaseMessagingService;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.ProfileKind;
import com.syritec.syritec.model.event.EventGetStartedClick;
import com.syritec.syritec.model.event.EventInviteFromFB;
import com.syritec.syritec.model.event.EventOpenFromSearch;
import com.syritec.syritec.model.event.EventOpenMeScreen;
import com.syritec.syritec.model.event.EventPostCreated;
import com.syritec.syritec.model.event.EventTagClick;
import com.syritec.syritec.model.event.EventUpdateActivitiesCounter;
import com.syritec.syritec.model.event.EventUpdateTrending;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.service.CreatePostService;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.CreatePostManager;
import com.syritec.syritec.util.manager.FilterManager;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.RateAppManager;
import com.syritec.syritec.view.activity.FragmentActivity;
import com.syritec.syritec.view.activity.base.LocationActivity;
import com.syritec.syritec.view.activity.onboarding.OnBoardingActivity;
import com.syritec.syritec.view.activity.post.create.NewPostActivity;
import com.syritec.syritec.view.dialog.PositiveNegativeAlertDialog;
import com.syritec.syritec.view.dialog.rate.RateAppDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.feed.FeedMainFragment;
import com.syritec.syritec.view.fragment.me.MeProfileFragment;
import com.syritec.syritec.view.fragment.me.NotificationsFragment;
import com.syritec.syritec.view.fragment.me.favorite.FavoriteMainFragment;
import com.syritec.syritec.view.fragment.trending.MainTrendingScreenFragment;
import com.syritec.syritec.view.fragment.trending.TrendingPostsFragment;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.NavigationBar;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends LocationActivity {

    public static final String PROFILE_KEY = "com.syritec.syritec.view.activity.main.main_activity.profile_key";
    /**
     * Read in onCreate as a boolean extra that defaults to false; when true, the Facebook friends
     * lookup runs once at start.
     */
    public static final String IS_FB_SIGN_IN = "com.syritec.syritec.view.activity.main.main_activity.is_fb_sign_in";
    @BindView(R.id.nbNavigation)
    NavigationBar navigationBar;
    /**
     * Each cached tab fragment is null until its tab, onTopBarClick or onCreate first needs it,
     * and the same instance is reused on later visits.
     */
    BaseFragment meFragment;
    BaseFragment favoriteFragment;
    BaseFragment feedFragment;
    BaseFragment trendingFragment;
    BaseFragment notificationFragment;

    FragmentManager fragmentManager;
    /**
     * Assigned only when the current profile is a Facebook user, so it stays null for other
     * profiles.
     */
    CallbackManager fbCallbackManager;
    private Intent serviceIntent;
    private ServiceConnection serviceConnection;
    /**
     * Set in onServiceConnected, so getCreatePostBinder returns null until CreatePostService is
     * bound and connected.
     */
    private CreatePostService.CreatePostBinder binder;

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here delivers sticky events posted while the activity was stopped as soon as
        // it starts again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart so a stopped activity receives no events; the check keeps unregister
        // limited to a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.splash_in_anim, R.anim.splash_out_anim);
        super.onCreate(savedInstanceState);

        // Starts or stops the timed "PostsFilterUptime" analytics event so that it matches whether
        // post filters are currently enabled.
        if (FilterManager.isFiltersEnabled()) {
            FlurryManager.TrackUptimeEvent.trackEvent("PostsFilterUptime");
        } else {
            FlurryManager.TrackUptimeEvent.stopTrackEvent("PostsFilterUptime");
        }

        // Kept in a field because popAllBackStack reads it on every tab switch.
        fragmentManager = getSupportFragmentManager();

        navigationBar.updateActivitiesCounter();
        // The profile kind is compared case-insensitively with facebook_user, and only a match
        // triggers Facebook SDK setup.
        if (ApplicationState.getCurrentProfile().getKind().equalsIgnoreCase(ProfileKind.facebook_user.toString())) {
            FacebookSdk.sdkInitialize(getApplicationContext());
            fbCallbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(fbCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // The token is stored in ApplicationState, which is where getPossibleFriends
                    // reads it.
                    ApplicationState.setFacebookAccessToken(loginResult.getAccessToken().getToken());
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {
                    // An authorization error while a token is still cached logs out and starts a
                    // fresh login asking for public_profile, user_friends and email; other errors,
                    // or no current token, are ignored.
                    if (error instanceof FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                            LoginManager.getInstance()
                                    .logInWithReadPermissions(MainActivity.this,
                                            Arrays.asList("public_profile", "user_friends", "email"));
                        }
                    }
                }
            });
        }

        // Top-bar changes reach onTopBarClick with isReselect false, so this path takes the
        // navigation branches rather than the scroll-to-top branch.
        topTabBarView.setOnStatusChangeListener(index -> onTopBarClick(index, false));

        // tab indexes: 0 - me, 1 - feed, 2 - create post, 3 - trending, 4 - notifications
        navigationBar.setListener((index, isSameTabClicked) -> {

            // A new feed selection clears the back stack and shows the fragment that matches the
            // top tab bar: position 0 shows the feed, and any other position shows favorites. Both
            // fragments are created first so that either one can be shown.
            if (index == 1 && !isSameTabClicked) {
                popAllBackStack();
                if (feedFragment == null)
                    feedFragment = new FeedMainFragment();
                if (favoriteFragment == null)
                    favoriteFragment = new FavoriteMainFragment();

                if (topTabBarView.getCurrentPosition() == 0)
                    FragmentNavigator.navigateToTopNavigationsFragment(this, feedFragment);
                else
                    FragmentNavigator.navigateToTopNavigationsFragment(this, favoriteFragment);
            } else if (index == 1) {
                // Reselecting the feed tab scrolls whichever fragment is current. When there is
                // none, the feed is scrolled only if the top bar is at position 0; otherwise
                // nothing scrolls.
                if (getCurrentFragment() != null) {
                    ((BaseFragment) getCurrentFragment()).scrollToTop();
                } else if (topTabBarView.getCurrentPosition() == 0) {
                    feedFragment.scrollToTop();
                }
            }

            if (index == 3 && !isSameTabClicked) {
                popAllBackStack();
                if (trendingFragment == null)
                    trendingFragment = new MainTrendingScreenFragment();
                // Posted as sticky so the trending fragment receives it whenever it subscribes,
                // even after this navigation.
                EventBus.getDefault().postSticky(new EventUpdateTrending());
                FragmentNavigator.navigateToTopNavigationsFragment(this, trendingFragment);
            } else if (index == 3) {
                if (getCurrentFragment() != null) {
                    ((BaseFragment) getCurrentFragment()).scrollToTop();
                } else {
                    trendingFragment.scrollToTop();
                }
            }

            // The create-post tab opens NewPostActivity rather than a fragment and increments
            // CreatePostManager's open counter; reselecting it does nothing.
            if (index == 2 && !isSameTabClicked) {
                CreatePostManager.incrementPostOpenCounter();
                startActivity(new Intent(getApplicationContext(), NewPostActivity.class));
            }

            if (index == 4 && !isSameTabClicked) {
                popAllBackStack();
                if (notificationFragment == null)
                    notificationFragment = new NotificationsFragment();
                FragmentNavigator.navigateToTopNavigationsFragment(this, notificationFragment);
            } else if (index == 4) {
                if (getCurrentFragment() != null) {
                    ((BaseFragment) getCurrentFragment()).scrollToTop();
                } else {
                    notificationFragment.scrollToTop();
                }
            }

            // Same pattern as the other tabs: a new selection clears the back stack and shows the
            // cached or newly created fragment, while a reselect scrolls the current fragment, or
            // the tab's own fragment when there is no current one.
            if (index == 0 && !isSameTabClicked) {
                popAllBackStack();
                if (meFragment == null)
                    meFragment = new MeProfileFragment();
                FragmentNavigator.navigateToTopNavigationsFragment(this, meFragment);
            } else if (index == 0) {
                if (getCurrentFragment() != null) {
                    ((BaseFragment) getCurrentFragment()).scrollToTop();
                } else {
                    meFragment.scrollToTop();
                }
            }
        });
        // The me fragment exists from here on even when it is not shown, so onServiceConnected can
        // pass it the binder.
        if (meFragment == null)
            meFragment = new MeProfileFragment();
        // A pending sticky EventOpenFromSearch suppresses the default navigation to the me screen.
        if (EventBus.getDefault().getStickyEvent(EventOpenFromSearch.class) == null)
            FragmentNavigator.navigateToTopNavigationsFragment(this, meFragment);
        if (getIntent().getBooleanExtra(IS_FB_SIGN_IN, false))
            getPossibleFriends();

        // First-login profiles are also sent to OnBoardingActivity; the setup below still
        // continues.
        if (ApplicationState.getCurrentProfile().getIsFirstLogin()) {
            startNewActivity(new Intent(this, OnBoardingActivity.class));
        }

        showRatePopups();

        serviceIntent = new Intent(this, CreatePostService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                binder = (CreatePostService.CreatePostBinder) iBinder;
                if (meFragment != null) {
                    ((MeProfileFragment) meFragment).updateBinder();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not already running. The binding made here
        // is released in onDestroy.
        bindService(createExplicitFromImplicitIntent(this, serviceIntent), serviceConnection, BIND_AUTO_CREATE);
        // Only a fresh start handles the post_id extra, so a recreated activity, for example after
        // rotation, does not open the post details screen a second time.
        if (savedInstanceState == null) {
            String key = getIntent().getStringExtra("post_id");
            if (key != null) {
                Intent intent = new Intent(this, FragmentActivity.class);
                intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.POST_DETAILS);
                intent.putExtra(FragmentActivity.PARAM_4_KEY, key);
                startActivity(intent);
            }
        }
    }

    public CreatePostService.CreatePostBinder getCreatePostBinder() {
        return binder;
    }

    /**
     * Index 0 shows the feed and index 1 shows favorites, and both fragments are created first
     * even though only one is displayed. Reselecting index 0 scrolls the feed to the top;
     * reselecting index 1, or any other index, does nothing.
     */
    public void onTopBarClick(int index, boolean isReselect) {
        if (feedFragment == null)
            feedFragment = new FeedMainFragment();
        if (favoriteFragment == null)
            favoriteFragment = new FavoriteMainFragment();

        if (index == 0 && !isReselect) {
            FragmentNavigator.navigateToTopNavigationsFragment(this, feedFragment);
        } else if (index == 0) {
            feedFragment.scrollToTop();
        } else if (index == 1 && !isReselect) {
            FragmentNavigator.navigateToTopNavigationsFragment(this, favoriteFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection is assigned in onCreate, so this check matters only if onCreate ended
        // before reaching that assignment.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    private void showRatePopups() {
        // RateAppManager decides whether the prompt may appear. Choosing "later" resets its
        // session counter and logs a rating of 0.
        if (RateAppManager.canShowRateDialog()) {
            RateAppDialog.create()
                    .withItemSelectedListener(new RateAppDialog.OnRateDialogClickListener() {
                        @Override
                        public void onRateClick(float rating) {
                            // Ratings of 4 stars and above lead to the store review prompt, and
                            // lower ratings to the email feedback prompt; for example, 3.5 leads
                            // to email and 4.0 to the store.
                            if (rating >= 4.0f) {
                                MainActivity.this.showGooglePlayFeedbackPopup(rating);
                            } else {
                                MainActivity.this.showMailFeedbackPopup(rating);
                            }
                        }

                        @Override
                        public void onLaterClick() {
                            RateAppManager.resetSessionCounter();
                            FlurryManager.TrackOneEvent.trackRateAlert(0);
                        }
                    })
                    .show(getSupportFragmentManager(), null);
        }
    }

    private void showGooglePlayFeedbackPopup(final float starCount) {
        PositiveNegativeAlertDialog.getAlertDialog(getString(R.string.rate_google_play_title_popup),
                getString(R.string.rate_google_play_message_popup))
                .withOnOkClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting marks the app as rated, logs the rounded star count (4.5
                        // becomes 5 through Math.round) and opens the app's store page. Declining
                        // resets the session counter and logs 0, the same as "later".
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            RateAppManager.setWasRated();
                            FlurryManager.TrackOneEvent.trackRateAlert(Math.round(starCount));
                            FlurryManager.TrackOneEvent.trackEventWithoutParams("RateAppSelected");
                            FragmentNavigator.navigateToGooglePlayAppPage(MainActivity.this);
                        } else {
                            RateAppManager.resetSessionCounter();
                            FlurryManager.TrackOneEvent.trackRateAlert(0);
                        }
                    }
                })
                .show(getSupportFragmentManager(), null);
    }

    private void showMailFeedbackPopup(final float starCount) {
        PositiveNegativeAlertDialog.getAlertDialog(getString(R.string.rate_mail_feedback_titile_popup),
                getString(R.string.rate_mail_feedback_message_popup))
                .withOnOkClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting flags a low rating and opens a mail composer addressed to the
                        // feedback string with a preset subject; ACTION_SENDTO with a mailto URI
                        // targets email apps. Declining behaves like "later".
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            RateAppManager.setAppHasLowRating();
                            FlurryManager.TrackOneEvent.trackEventWithoutParams("FeedbackSelected");
                            Intent send = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.feedback_email), null));
                            send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
                            startActivity(send);
                            FlurryManager.TrackOneEvent.trackRateAlert(Math.round(starCount));
                        } else {
                            RateAppManager.resetSessionCounter();
                            FlurryManager.TrackOneEvent.trackRateAlert(0);
                        }
                    }
                })
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Runs on the main thread when a new push token arrives. The sticky event is removed so it is
     * handled once, then deleteCloudMessageToken runs, and the new token is posted after that call
     * either completes or fails.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeviceTokenUpdated(SyritecFirebaseMessagingService.DeviceTokenUpdateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        deleteCloudMessageToken(new EmptySubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                postDeviceToken(event.getToken());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                postDeviceToken(event.getToken());
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOnInviteFromFBEvent(EventInviteFromFB event) {
        // The sticky event is removed first so the follow request is not sent again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(EventInviteFromFB.class);

        // The request runs on a new thread and is observed on the main thread; the subscriber adds
        // nothing beyond BaseSubscriber's handling.
        ApplicationState.getApiManager()
                .getFollowsApiService()
                .followUser(Long.valueOf(event.getUserId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<FollowingRequestItem>(null) {
                    @Override
                    public void onNext(FollowingRequestItem followingRequestItem) {
                        super.onNext(followingRequestItem);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Subscribe(sticky = true)
    public void onUpdateActivitiesCounter(EventUpdateActivitiesCounter event) {
        // Clearing the sticky event means a later onStart does not refresh the counter again for
        // the same post.
        EventBus.getDefault().removeStickyEvent(EventUpdateActivitiesCounter.class);
        navigationBar.updateActivitiesCounter();
    }

    @Subscribe(sticky = true)
    public void onPostCreated(EventPostCreated eventPostCreated) {
        // Only posts created in the foreground bring the user back to the me tab with a cleared
        // back stack; background posts leave navigation as it is.
        if (!eventPostCreated.isFromBackground()) {
            popAllBackStack();
            navigationBar.selectTab(0);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStartedClick(EventGetStartedClick eventGetStartedClick) {
    }

    @Subscribe(sticky = true)
    public void onOpenMeScreenEvent(EventOpenMeScreen eventOpenMeScreen) {
        // Clears the back stack and selects tab 0, which the navigation listener handles as the me
        // tab.
        popAllBackStack();
        navigationBar.selectTab(0);
    }

    @Override
    public void openTag(String tag) {
        // When trending is already the current tab, the back stack is cleared and the trending
        // fragment is shown directly. In every case the tag then travels as a sticky
        // EventTagClick, and tab 3 is selected afterwards.
        if (navigationBar.getCurrentItemIndex() == 3) {
            popAllBackStack();
            if (trendingFragment == null)
                trendingFragment = new TrendingPostsFragment();
            EventBus.getDefault().postSticky(new EventUpdateTrending());
            FragmentNavigator.navigateToTopNavigationsFragment(this, trendingFragment);
        }
        EventBus.getDefault().postSticky(new EventTagClick(tag));
        navigationBar.selectTab(3);
    }

    /**
     * Registers the token with the server as an "android" device. Both the request and its
     * observation run on new threads, and failures are only printed.
     */
    private void postDeviceToken(String deviceToken) {
        String systemName = "android";

        ApplicationState.getApiManager()
                .getSessionApiService()
                .postDeviceToken(deviceToken, systemName)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                    }
                });
    }

    /**
     * Fetches Facebook friends with the stored token and opens the friends screen only when the
     * returned list is non-empty. BaseSubscriber gets a weak reference so the pending request does
     * not keep this activity reachable.
     */
    public void getPossibleFriends() {
        ApplicationState.getApiManager()
                .getFacebookApiService()
                .getFacebookFriends(ApplicationState.getFacebookAccessToken(), 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ModelList<User>>(new WeakReference<>(this)) {
                    @Override
                    public void onNext(ModelList<User> item) {
                        super.onNext(item);
                        if (!item.getData().isEmpty())
                            FragmentNavigator.navigateToFacebookFriends(MainActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void showProgress(boolean isVisible) {
    }

    /**
     * Does nothing when the back stack is empty. Otherwise it pops inclusively, using the tag of
     * each attached fragment as the entry name, so entries added under those names are removed
     * along with everything above them.
     */
    private void popAllBackStack() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            for (Fragment f : fragmentManager.getFragments()) {
                if (f != null) {
                    fragmentManager.popBackStack(f.getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Reentry data goes to the current fragment if there is one. Otherwise it goes to the
        // first visible cached fragment, checked in the order feed, favorites, me, notifications.
        if (getCurrentFragment() != null) {
            ((BaseFragment) getCurrentFragment()).onReenter(data);
        } else if (feedFragment != null && feedFragment.isVisible()) {
            feedFragment.onReenter(data);
        } else if (favoriteFragment != null && favoriteFragment.isVisible()) {
            favoriteFragment.onReenter(data);
        } else if (meFragment != null && meFragment.isVisible()) {
            meFragment.onReenter(data);
        } else if (notificationFragment != null && notificationFragment.isVisible()) {
            notificationFragment.onReenter(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A one-element array lets the posted lambda reassign the profile, because captured locals
        // must be effectively final.
        final Profile[] ref = {ApplicationState.getCurrentProfile()};
        if (ref[0] != null && ref[0].getAvatar() != null) {
            // re-read the profile once the activity is ready, it may have changed meanwhile
            new Handler().post(() -> {
                ref[0] = ApplicationState.getCurrentProfile();
                if (ref[0] != null && ref[0].getAvatar() != null) {
                    // An empty small-avatar URL or a destroyed activity is skipped, so the bar
                    // keeps its previous image.
                    if (!ref[0].getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL).isEmpty() && !isDestroyed())
                        navigationBar.setAvatarUrl(ref[0].getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL));
                }
            });
        }
        // A pending "get started" click is consumed here and becomes a selection of tab 2, which
        // opens the new post screen.
        if (EventBus.getDefault().getStickyEvent(EventGetStartedClick.class) != null) {
            EventBus.getDefault().removeStickyEvent(EventGetStartedClick.class);
            navigationBar.selectTab(2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded only to the current fragment; when there is none, only
        // the activity's own handling runs.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public int getLayout() {
        // This layout must contain the nbNavigation view, because MainActivity_ViewBinding
        // requires it.
        return R.layout.activity_main_bottom_bar;
    }
}
