/*
 * Drives the app's profile screens end to end under Robolectric. Each test seeds users, posts and
 * follows through the app's own API client, blocking on each call, then opens real activities and
 * waits until the expected text or backend state appears. API calls act for whoever Jobs last
 * signed up or signed in, so the order of signUp and signIn lines decides who posts, follows or
 * votes. Every screen is opened through open, which records its controller so closeScreens can end
 * it after the test. The view helpers walk only shown views, and page reads a ViewPager page
 * through its adapter's fragment.
 */
package com.syritec.syritec.jobs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.syritec.syritec.AppRunner;
import com.syritec.syritec.Jobs;
import com.syritec.syritec.R;
import com.syritec.syritec.fcm.SyritecFirebaseMessagingService;
import com.syritec.syritec.model.api.ServiceManager;
import com.syritec.syritec.model.dto.AddCommentBody;
import com.syritec.syritec.model.dto.CreatePostBody;
import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.UploadPicture;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.service.CreatePostService;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.FragmentActivity;
import com.syritec.syritec.view.activity.authorization.SplashScreenActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.adapter.profile.FragmentViewPagerAdapter;
import com.syritec.syritec.view.fragment.calendar.CalendarFragment;
import com.syritec.syritec.view.fragment.feed.PostDetailFragment;
import com.syritec.syritec.view.widget.CustomEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Own profile, edit profile, calendar, other profiles, follows, notifications, pushes, push settings. */
@RunWith(AppRunner.class)
public class ProfileJobsTest {

    /**
     * The owner opens the Me tab after one post and one follower exist, so the counts must read 1
     * follower, 1 post and 0 following, and the post must appear on all three pages.
     */
    @Test
    public void meTabShowsOwnCountsAndOwnPostsOnRecentNearMeAndCalendarPages() {
        Profile fan = Jobs.signUp("Fan");
        Profile me = Jobs.signUp("Owner");
        // The post belongs to Owner, because Owner was the last user signed up before this call.
        post("rest-sakura-sushi", 3, "2024-03-05T12:00:00+0000");
        signIn(fan);
        // Fan follows Owner through the API, then Owner signs back in so the main screen's
        // requests run as the owner.
        api().getFollowsApiService().followUser(me.getId()).toBlocking().first();
        signIn(me);
        Jobs.deviceAt(48.8566, 2.3522); // in Paris

        MainActivity main = main(me);
        // Counts arrive asynchronously, so the test polls instead of asserting at once.
        Jobs.await(() -> "1".equals(text(main, R.id.tvFollowersCount)) && "1".equals(text(main, R.id.tvPostsCount)));
        assertEquals("0", text(main, R.id.tvFollowingCount));
        // With no avatar set, tapping it must start no activity at all, so the next started
        // activity is null.
        main.findViewById(R.id.ivAvatar).performClick(); // no picture: no gallery opens
        assertNull(shadowOf(main).getNextStartedActivity());

        // Pages are indexed 0 recent, 1 near me and 2 calendar; page falls back to the whole pager
        // while a page's fragment has no view yet.
        ViewPager pager = main.findViewById(R.id.vp_content);
        Jobs.await(() -> containing(pager, "Sakura Sushi") != null);
        pager.setCurrentItem(1);
        Jobs.await(() -> containing(page(pager, 1), "Sakura Sushi") != null);
        pager.setCurrentItem(2);
        // The calendar page must show the month heading derived from the post's publish time.
        Jobs.await(() -> containing(page(pager, 2), "March 2024") != null);
    }

    /**
     * Edits the first name and about-me text and picks an avatar, submits with the toolbar action,
     * then reads the profile back from the backend to prove the values were saved.
     */
    @Test
    public void editProfileSendsNamesAboutMeAndAvatarAndTheMeScreenShowsThem() throws Exception {
        Profile me = Jobs.signUp("Editor");
        MainActivity main = main(me);
        Jobs.await(() -> main.findViewById(R.id.tvEditBtn) != null);
        main.findViewById(R.id.tvEditBtn).performClick();
        Jobs.await(() -> main.findViewById(R.id.etFirstName) != null);

        ((EditText) main.findViewById(R.id.etFirstName)).setText("Renamed");
        ((EditText) main.findViewById(R.id.etStatus)).setText("Noodles every day");
        // The avatar goes through the real source dialog and picker result before the form is
        // submitted.
        pickAvatar(main);
        main.getRightToolbarActionText().performClick();

        // The form closing and the Me screen showing the new about-me text together mark a
        // finished save.
        Jobs.await(() -> main.findViewById(R.id.etFirstName) == null
                && "Noodles every day".equals(text(main, R.id.tvAboutMe)));
        // Reading the profile from the backend, not from the screen, checks that the change was
        // persisted.
        Profile saved = api().getProfileApiService().getProfile().toBlocking().first();
        assertEquals("Renamed", saved.getFirstName());
        assertEquals("Noodles every day", saved.getMentionAboutMe().getContent());
        assertNotNull(saved.getAvatar());
    }

    /**
     * A second account's email is entered on the form, and the server's field error must show on
     * the email field while the stored email stays the same.
     */
    @Test
    public void serverFieldErrorsShowOnTheFormAndNothingChanges() {
        // Taken is signed up first so that its email already exists when Editor submits it.
        Profile other = Jobs.signUp("Taken");
        Profile me = Jobs.signUp("Editor");
        MainActivity main = main(me);
        Jobs.await(() -> main.findViewById(R.id.tvEditBtn) != null);
        main.findViewById(R.id.tvEditBtn).performClick();
        Jobs.await(() -> main.findViewById(R.id.etEmail) != null);

        EditText email = main.findViewById(R.id.etEmail);
        email.setText(other.getEmail());
        main.getRightToolbarActionText().performClick();

        // The error arrives asynchronously from the server, so the test waits for the custom field
        // to report it.
        Jobs.await(() -> ((CustomEditText) email).hasError());
        // The server's message is shown as the field's hint text.
        assertEquals("has already been taken", email.getHint().toString());
        assertEquals(me.getEmail(), api().getProfileApiService().getProfile().toBlocking().first().getEmail());
    }

    /**
     * Two posts in different months must both appear, grouped under their month headings, in the
     * calendar opened from the post count, and tapping a day must open that post.
     */
    @Test
    public void calendarGroupsOwnPostsByMonthAndOpensThePost() {
        Profile me = Jobs.signUp("Diarist");
        post("rest-petit-bistrot", 2, "2023-01-17T12:00:00+0000");
        post("rest-golden-dragon", 4, "2024-06-09T12:00:00+0000");
        MainActivity main = main(me);
        // Waiting for the count of 2 makes sure both posts have loaded before the calendar is
        // inspected.
        Jobs.await(() -> "2".equals(text(main, R.id.tvPostsCount)));

        // With the header shown, a finger on the Calendar tab turns to the calendar page.
        ViewPager pager = main.findViewById(R.id.vp_content);
        // Jobs.touch sends a finger touch to the tab view instead of calling setCurrentItem, so
        // the tab's own listener is exercised.
        Jobs.touch(((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).view);
        Jobs.await(() -> pager.getCurrentItem() == 2 && containing(page(pager, 2), "June 2024") != null);

        // Clicking the post count opens the calendar as a fragment in the activity's container,
        // separate from the pager's calendar page.
        main.findViewById(R.id.llPostCountContainer).performClick();
        Jobs.await(() -> shown(main) instanceof CalendarFragment);
        View calendar = shown(main).getView();
        // Both month headings and the day-of-month cells of both posts must be shown before a day
        // is tapped.
        Jobs.await(() -> containing(calendar, "January 2023") != null && containing(calendar, "June 2024") != null
                && Jobs.find(calendar, TextView.class, "17") != null && Jobs.find(calendar, TextView.class, "9") != null);

        // The day text may not carry the click listener itself, so clickable walks up to the
        // nearest parent that does.
        clickable(Jobs.find(calendar, TextView.class, "9")).performClick();
        Jobs.await(() -> shown(main) instanceof PostDetailFragment);
        Jobs.await(() -> containing(shown(main).getView(), "Golden Dragon") != null);
    }

    /**
     * A viewer who does not follow the author sees the author's post, a Follow button and no
     * private marker, and touching the post's text opens its detail.
     */
    @Test
    public void otherPublicProfileShowsTheUserAndTheirPosts() {
        Profile author = Jobs.signUp("Author");
        post("rest-curry-house", 5, "2024-02-02T12:00:00+0000");
        Jobs.signUp("Viewer");
        // Viewer is the signed-in user here, so the screen is seen from a non-follower.
        FragmentActivity screen = otherProfile(author.getId());

        Jobs.await(() -> "1".equals(text(screen, R.id.tvPostsCount)) && containing(page(screen.findViewById(R.id.vp_content), 0), "Curry House") != null);
        assertEquals("Follow", text(screen, R.id.tvFollowBtn));
        // The private icon passes if it is absent or not shown.
        assertFalse(screen.findViewById(R.id.ivPrivateIcon) != null && screen.findViewById(R.id.ivPrivateIcon).isShown());

        // The finger scrolls the header and the list up until the post's text shows whole, and touches it.
        View content = screen.findViewById(R.id.main_content);
        // Good food is the description post() gives every post, so it locates the post's text on
        // the first page.
        View description = Jobs.find(page(screen.findViewById(R.id.vp_content), 0), TextView.class, "Good food");
        Rect seen = new Rect();
        // At most five drags, each a third of the content height upward, until the description's
        // visible rect is as tall as the view; the bound keeps the loop finite if it never shows
        // whole.
        for (int i = 0; i < 5 && !(description.getGlobalVisibleRect(seen) && seen.height() == description.getHeight()); i++) {
            Jobs.drag(content, 0, -content.getHeight() / 3f);
        }
        // Only a description shown whole is touched, so the touch lands on the text itself.
        Jobs.touch(description);
        Jobs.await(() -> shown(screen) instanceof PostDetailFragment);
    }

    /**
     * After the screen is recreated, touching the near-me tab must fetch that page again and show
     * a post made after the recreation.
     */
    @Test
    public void otherProfileMadeAnewLoadsTheNearMePageWhenItsTabIsTouched() {
        Profile author = Jobs.signUp("Turned");
        post("rest-curry-house", 5, "2024-02-02T12:00:00+0000");
        Profile viewer = Jobs.signUp("Turner");
        Jobs.deviceAt(48.8566, 2.3522); // in Paris
        // The controller is kept so the activity can be recreated as a configuration change would.
        ActivityController<FragmentActivity> screen = otherProfileScreen(author.getId());
        Jobs.await(() -> containing(page(screen.get().findViewById(R.id.vp_content), 0), "Curry House") != null);

        // The device turns, so the screen is made anew; then the author logs a dish in Paris.
        screen.recreate();
        ViewPager pager = screen.get().findViewById(R.id.vp_content);
        // Before the new post, the near-me page must already show the older post, which proves the
        // page loaded once after recreation.
        Jobs.await(() -> containing(page(pager, 1), "Curry House") != null);
        // The author posts again and the viewer signs back in, so the near-me page can only show
        // the new dish if it reloads.
        signIn(author);
        post("rest-sakura-sushi", 3, "2024-03-05T12:00:00+0000");
        signIn(viewer);

        Jobs.touch(((TabLayout) screen.get().findViewById(R.id.tabs)).getTabAt(1).view);
        Jobs.await(() -> pager.getCurrentItem() == 1 && containing(page(pager, 1), "Sakura Sushi") != null);
    }

    /**
     * A follow request to a private profile goes pending, the owner accepts it from the requests
     * list, then the asker sees the posts and can unfollow.
     */
    @Test
    public void followRequestToPrivateProfileIsAcceptedInRequestsListThenPostsShowAndUnfollowEnds() {
        Profile owner = Jobs.signUp("Private");
        // Radius is left null and visibility is sent as the plain-text part false, which makes the
        // profile private.
        api().getProfileApiService().updateProfileRadiusAndVisibility(null, text("false")).toBlocking().first();
        post("rest-burger-werk", 8, "2024-04-04T12:00:00+0000");
        Profile asker = Jobs.signUp("Asker");

        // The private profile shows its placeholder, and Follow sends a request.
        Activity screen = otherProfile(owner.getId());
        Jobs.await(() -> screen.findViewById(R.id.ivPrivateIcon) != null && screen.findViewById(R.id.ivPrivateIcon).isShown());
        // The private profile hides the post pages along with showing its placeholder.
        assertFalse(screen.findViewById(R.id.vp_content).isShown());
        tap(screen.findViewById(R.id.tvFollowBtn));
        // tap has already run the main looper, so the button label is checked without waiting,
        // while the backend state is polled afterwards.
        assertEquals("Pending", text(screen, R.id.tvFollowBtn));
        Jobs.await(() -> followState(owner.getId()) != null);
        // The backend reports the asker's followed state toward the owner as pending.
        assertEquals("pending", followState(owner.getId()));

        // The owner sees the request count, opens the list and accepts.
        signIn(owner);
        MainActivity main = main(owner);
        Jobs.await(() -> "1".equals(text(main, R.id.tvRequestCount)));
        // The followers count container opens the list that holds the pending request rows.
        tap(main.findViewById(R.id.llFollowersCountContainer));
        Jobs.await(() -> main.findViewById(R.id.ivAcceptRequest) != null);
        assertNotNull(containing(main.findViewById(R.id.rvData), "Asker"));
        tap(main.findViewById(R.id.ivAcceptRequest));
        // The followers header appearing marks that the accept went through and the list was
        // rebuilt.
        Jobs.await(() -> containing(main.findViewById(R.id.rvData), "MY FOLLOWERS") != null);
        // Seen from the owner, the first following request now has kind accepted.
        Jobs.await(() -> "accepted".equals(requestKind()));

        // The follower now sees the posts, has the owner among the followed users, and can unfollow.
        signIn(asker);
        Activity again = otherProfile(owner.getId());
        Jobs.await(() -> containing(page(again.findViewById(R.id.vp_content), 0), "Burger Werk") != null);
        assertEquals("Unfollow", text(again, R.id.tvFollowBtn));
        // Page 1 of followees holds the owner as its first entry.
        List<User> followees = api().getFollowsApiService().getFollows("followees", null, 1).toBlocking().first().getData();
        assertEquals(owner.getId(), followees.get(0).getId());
        again.findViewById(R.id.tvFollowBtn).performClick();
        // Unfollow must leave the asker's followees empty on the backend.
        Jobs.await(() -> api().getFollowsApiService().getFollows("followees", null, 1).toBlocking().first().getData().isEmpty());
    }

    /**
     * The owner declines a pending request, which must drop the row from the list and leave no
     * following request on the backend.
     */
    @Test
    public void declinedFollowRequestLeavesTheRequestsListAndTheBackend() {
        Profile owner = Jobs.signUp("Closed");
        api().getProfileApiService().updateProfileRadiusAndVisibility(null, text("false")).toBlocking().first();
        Jobs.signUp("Declined");
        // Declined sends the request straight through the API while still signed in, and the owner
        // then signs back in.
        api().getFollowsApiService().followUser(owner.getId()).toBlocking().first();
        signIn(owner);

        MainActivity main = main(owner);
        Jobs.await(() -> "1".equals(text(main, R.id.tvRequestCount)));
        tap(main.findViewById(R.id.llFollowersCountContainer));
        Jobs.await(() -> main.findViewById(R.id.ivRemoveRequest) != null);
        tap(main.findViewById(R.id.ivRemoveRequest));
        Jobs.await(() -> containing(main.findViewById(R.id.rvData), "Declined") == null);
        // requestKind returns null only when the first page of requests is empty.
        Jobs.await(() -> requestKind() == null);
    }

    /**
     * Unfollowing from the following list must empty the user's followees on the backend.
     */
    @Test
    public void followingListShowsFolloweesAndUnfollowFromTheList() {
        Profile star = Jobs.signUp("Star");
        Profile me = Jobs.signUp("Watcher");
        api().getFollowsApiService().followUser(star.getId()).toBlocking().first();
        MainActivity main = main(me);
        Jobs.await(() -> "1".equals(text(main, R.id.tvFollowingCount)));

        main.findViewById(R.id.llFollowingCountContainer).performClick();
        Jobs.await(() -> containing(main.findViewById(R.id.rvData), "Star") != null);
        // Starts from the Unfollow text inside Star's row and clicks the nearest clickable view
        // above it.
        clickable(containing(main.findViewById(R.id.rvData), "Unfollow")).performClick();
        Jobs.await(() -> api().getFollowsApiService().getFollows("followees", null, 1).toBlocking().first().getData().isEmpty());
    }

    /**
     * The tall screen gives the notifications list room to lay out the three rows that
     * countContaining must see as shown.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void notificationsTabListsFollowVoteAndCommentByOthers() {
        Profile me = Jobs.signUp("Noticed");
        Post mine = post("rest-green-garden", 9, "2024-05-05T12:00:00+0000");
        Profile actor = Jobs.signUp("Actor");
        api().getFollowsApiService().followUser(me.getId()).toBlocking().first();
        // Actor votes on the post's first picture and comments on the post, so with the follow
        // there are three events about Noticed.
        api().getVotesApiService().vote(mine.getPictures().get(0).getId(), "wow").toBlocking().first();
        api().getCommentsApiService().createCommentToPost(mine.getId(), "Looks great", null, new AddCommentBody()).toBlocking().first();
        signIn(me);

        MainActivity main = main(me);
        // The explore tab button leads to the notifications list in this flow.
        main.findViewById(R.id.flExploreTab).performClick();
        // Three shown texts containing the actor's full name mean the follow, vote and comment
        // rows all arrived.
        Jobs.await(() -> countContaining(main.findViewById(R.id.rvData), "Actor Tester") == 3);
        View list = main.findViewById(R.id.rvData);
        assertNotNull(containing(list, "Actor Tester started following you"));
        assertNotNull(containing(list, "Actor Tester commented your foodprint"));
        assertNotNull(Jobs.find(list, TextView.class, "Actor Tester "));

        // Following back from the follow row.
        Jobs.find(list, TextView.class, "Follow").performClick();
        Jobs.await(() -> !api().getFollowsApiService().getFollows("followees", null, 1).toBlocking().first().getData().isEmpty());
        assertEquals(actor.getId(), api().getFollowsApiService().getFollows("followees", null, 1).toBlocking().first().getData().get(0).getId());
    }

    /**
     * A push carrying a post id must show a notification whose tap starts the splash, and the
     * splash then reaches the main screen, which forwards to the post screen.
     */
    @Test
    public void pushShowsNotificationWhoseTapOpensThePostThroughTheSplash() {
        Profile me = Jobs.signUp("Pushed");
        Post mine = post("rest-trattoria-ponte", 1, "2024-05-05T12:00:00+0000");
        Bundle data = new Bundle();
        data.putString("post_id", String.valueOf(mine.getId()));
        // setupService builds the messaging service, and the message carries only the post_id data
        // key.
        Robolectric.setupService(SyritecFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        Context app = ApplicationProvider.getApplicationContext();
        // The notification is read back at id 0 from the shadow notification manager.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("com.syritec.syritec", shown.getChannelId());
        // The saved intent is the one the notification's content pending intent would send.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());

        // The splash is started with that same intent, so its extras reach the splash as a tap
        // would deliver them.
        SplashScreenActivity splash = start(SplashScreenActivity.class, tap);
        Jobs.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        // The main screen gets the intent the splash started, and it must immediately start the
        // next screen itself.
        MainActivity main = start(MainActivity.class, toMain);
        Intent toPost = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), toPost.getComponent().getClassName());
        // The post screen is chosen by screen name 2, and the post id travels as a string extra.
        assertEquals(2, toPost.getIntExtra(FragmentActivity.SCREEN_NAME_KEY, -1));
        assertEquals(String.valueOf(mine.getId()), toPost.getStringExtra(FragmentActivity.PARAM_4_KEY));
    }

    /**
     * A new device token from the messaging service must be stored by the backend for the
     * signed-in user, with the android platform.
     */
    @Test
    public void newDeviceTokenIsSentToTheBackendForTheSignedInUser() throws Exception {
        Profile me = Jobs.signUp("Device");
        main(me);
        // The token includes the user id, so it is unique to this test's user.
        Robolectric.setupService(SyritecFirebaseMessagingService.class).onNewToken("token-" + me.getId());
        // The upload is asynchronous, so the test polls the backend's stored tokens.
        Jobs.await(() -> deviceTokens().stream().anyMatch(t -> t[1].equals("token-" + me.getId())));
        String[] token = deviceTokens().stream().filter(t -> t[1].equals("token-" + me.getId())).findFirst().get();
        // Index 0 of the stored entry holds the user id and index 2 the platform.
        assertEquals(String.valueOf(me.getId()), token[0]);
        assertEquals("android", token[2]);
    }

    /**
     * Keeping the Me tab through background and foreground cycles must keep the post service's
     * cancel subject subscribed, and closing the screen must leave no listeners on it or on the
     * upload manager's progress subject.
     */
    @Test
    public void meTabLeavesNoUploadListenersOnThePostServiceOnceTheScreenCloses() throws Exception {
        Profile me = Jobs.signUp("Uploader");
        ActivityController<MainActivity> screen = mainScreen(me);
        MainActivity main = screen.get();
        // The service binder must be bound and the counts loaded before the service is read.
        Jobs.await(() -> main.getCreatePostBinder() != null && "0".equals(text(main, R.id.tvPostsCount)));
        CreatePostService service = main.getCreatePostBinder().getService();
        for (int i = 0; i < 3; i++) {
            // Three cycles expose subscriptions that pile up or get lost on each return to the
            // screen.
            screen.pause().stop().restart().resume(); // away to another app and back
            // Running the main looper after each cycle lets the lifecycle callbacks' queued work
            // finish before the next cycle.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(listened(service, "cancelPublishSubject"));

        // Only destroying the screen must unsubscribe, so the check comes right after destroy.
        screen.pause().stop().destroy();
        assertFalse(listened(service, "cancelPublishSubject"));
        assertFalse(listened(SocialPostJobsTest.field(service, "mPostImagesManager"), "allPhotoProgressSubject"));
    }

    /**
     * Toggling the new-follower push switch must flip that flag on the stored profile and leave
     * the new-post flag as it was.
     */
    @Test
    public void pushSettingsSwitchUpdatesThatFlagOnTheProfile() {
        Profile me = Jobs.signUp("Quiet");
        MainActivity main = main(me);
        // The left toolbar icon on the Me tab opens the settings screen in the fragment container.
        Jobs.await(() -> main.findViewById(R.id.ivActionLeftIconProfile) != null);
        main.findViewById(R.id.ivActionLeftIconProfile).performClick();
        Jobs.await(() -> containing(main.findViewById(R.id.flFragmentContainer), "Notifications") != null);
        clickable(containing(main.findViewById(R.id.flFragmentContainer), "Notifications")).performClick();
        Jobs.await(() -> main.findViewById(R.id.swNewFollowed) != null);

        SwitchCompat newFollower = main.findViewById(R.id.swNewFollowed);
        boolean before = newFollower.isChecked();
        // The switch is marked pressed before the click, as it would be under a finger.
        newFollower.setPressed(true);
        newFollower.performClick();
        // The current profile in ApplicationState changing is the sign that the save came back.
        Jobs.await(() -> ApplicationState.getCurrentProfile().getAllowNewFollowerPush() != before);
        Profile saved = api().getProfileApiService().getProfile().toBlocking().first();
        assertEquals(!before, saved.getAllowNewFollowerPush());
        // The unrelated push flag must stay as it was at sign-up.
        assertEquals(me.getAllowNewPostPush(), saved.getAllowNewPostPush());
    }

    // ------------------------------------------------------------------ helpers

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Ends the screens a test opened, so none stays subscribed to the app's event bus for the next test. */
    @After
    public void closeScreens() {
        // Each recorded screen is ended, even ones a test already closed, so every subscription
        // made during the test is released.
        for (ActivityController<?> screen : started) {
            try {
                // A screen that already finished throws here, and the loop moves on to the rest.
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyEnded) {
                // The screen finished on its own.
            }
        }
    }

    /**
     * Returns the activity itself from a screen recorded for teardown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return open(type, intent).get();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume and makes it visible; the
        // controller is recorded so closeScreens ends it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        return screen;
    }

    /**
     * Every API call goes through the app's own client, so it carries whichever user is signed in.
     */
    private static ServiceManager api() {
        return ApplicationState.getApiManager();
    }

    /**
     * Signs in with the email and the fixed password every test account shares.
     */
    private static void signIn(Profile who) {
        Jobs.signIn(who.getEmail(), "secret123");
    }

    /**
     * Wraps a value as a plain-text multipart part, as the profile update call takes its fields.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** A post of the signed-in user with one uploaded photo, made through the app's API client. */
    private static Post post(String restaurantPlaceId, long categoryId, String publishedAt) {
        // The picture is uploaded first, as a multipart part named avatar holding Jobs.PNG, so the
        // post can refer to it by id.
        Integer pictureId = api().getPicturesApiService().uploadPicture(MultipartBody.Part.createFormData("avatar", "dish.png",
                RequestBody.create(MediaType.parse("image/png"), Jobs.PNG))).toBlocking().first().getId();
        UploadPicture picture = new UploadPicture();
        picture.setId(pictureId);
        CreatePostBody body = new CreatePostBody();
        body.setPictures(Collections.singletonList(picture));
        MentionsAttributes description = new MentionsAttributes();
        description.setContent("Good food");
        description.setAttrs(new ArrayList<>());
        // The description carries no mention attributes, only its text.
        body.setMentionsAttributes(description);
        // publishedAt sets the post's time, which places it in its month on the calendar.
        return api().getPostApiService().createPost(body, publishedAt, true, restaurantPlaceId, categoryId, null, 0)
                .toBlocking().first();
    }

    private MainActivity main(Profile profile) {
        return mainScreen(profile).get();
    }

    /**
     * The profile travels as an extra, and the recorded controller is returned so tests can drive
     * the lifecycle.
     */
    private ActivityController<MainActivity> mainScreen(Profile profile) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class);
        intent.putExtra(MainActivity.PROFILE_KEY, profile);
        return open(MainActivity.class, intent);
    }

    private FragmentActivity otherProfile(long userId) {
        return otherProfileScreen(userId).get();
    }

    /**
     * The user is fetched from the backend first because the screen takes a User object, not an
     * id.
     */
    private ActivityController<FragmentActivity> otherProfileScreen(long userId) {
        User user = api().getUsersApiService().getUserById(userId).toBlocking().first();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FragmentActivity.class);
        intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.OTHER_PROFILE);
        intent.putExtra(FragmentActivity.PARAM_KEY, user);
        return open(FragmentActivity.class, intent);
    }

    /** The followed state the signed-in user has with the user, as the backend tells it. */
    private static String followState(long userId) {
        // Sees the relation from the signed-in user's side, so it must be called while the asker
        // is signed in.
        return api().getUsersApiService().getUserById(userId).toBlocking().first().getFollowed();
    }

    /**
     * Reads only the first request on page 1, returning null when there is none.
     */
    private static String requestKind() {
        List<FollowingRequestItem> items = api().getFollowsApiService().getFollowingRequests(null, 1).toBlocking().first().getData();
        return items.isEmpty() ? null : items.get(0).getKind();
    }

    /**
     * Writes a small file to the cache directory, picks Gallery in the source dialog, then answers
     * the picker intent with that file's Uri.
     */
    private void pickAvatar(MainActivity main) throws Exception {
        File photo = new File(main.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{9, 8, 7, 6});
        }
        // "Gallery" in the source dialog, then the picker answers with the photo.
        main.findViewById(R.id.flAddPhoto).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Jobs.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The result is delivered to the request the activity actually made, so its request code
        // matches.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Running the looper lets the activity handle the picked photo before the form is
        // submitted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether anything still subscribes to the subject the object keeps in the named field. */
    private static boolean listened(Object owner, String subject) throws Exception {
        // Reads the named field reflectively and asks the PublishSubject whether it still has
        // observers.
        return SocialPostJobsTest.<PublishSubject<?>>field(owner, subject).hasObservers();
    }

    @SuppressWarnings("unchecked")
    private static List<String[]> deviceTokens() {
        try {
            Field store = Backend.class.getDeclaredField("s");
            store.setAccessible(true);
            Object s = store.get(AppRunner.BACKEND);
            Field tokens = s.getClass().getDeclaredField("deviceTokens");
            tokens.setAccessible(true);
            synchronized (s) {
                return new ArrayList<>((List<String[]>) tokens.get(s));
            }
        } catch (ReflectiveOperationException e) {
            // A missing field ends the test with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /** The screen on top in the activity's fragment container. */
    private static androidx.fragment.app.Fragment shown(AppCompatActivity screen) {
        // Returns null when the container holds no fragment.
        return screen.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer);
    }

    /**
     * Returns null instead of throwing when the view is not in the layout, so await conditions can
     * poll before it exists.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static View page(View pager, int index) {
        ViewPager vp = (ViewPager) pager;
        // The fragment comes from the adapter by position, and its view is null until it has been
        // created.
        androidx.fragment.app.Fragment f = ((FragmentViewPagerAdapter) vp.getAdapter()).getItem(index);
        return f.getView() == null ? vp : f.getView();
    }

    /** The first shown TextView under the root whose text contains the given text. */
    private static TextView containing(View view, String part) {
        // Hidden views and their whole subtrees are skipped, and the search is depth-first in
        // child order.
        if (view == null || !view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = containing(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Counts every shown TextView under the view whose text contains the part, the view itself
     * included.
     */
    private static int countContaining(View view, String part) {
        if (view == null || !view.isShown()) return 0;
        int n = view instanceof TextView && ((TextView) view).getText().toString().contains(part) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += countContaining(((ViewGroup) view).getChildAt(i), part);
        }
        return n;
    }

    /** Touches the middle of the view as a finger does, then lets the main looper run. */
    private static void tap(View view) {
        Jobs.touch(view);
        // Running the main looper lets click handlers and their posted work finish before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view itself or its nearest parent that reacts to clicks. */
    private static View clickable(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }
}
