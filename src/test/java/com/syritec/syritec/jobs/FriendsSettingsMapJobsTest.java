/*
 * Robolectric tests that drive the app's invite, possible-friends, referral, settings,
 * Instagram-merge and map screens, and check their results through the app's own API services.
 * Each test works through MainActivity's fragment container or FeatureActivity's navigation host,
 * clicking list rows found by their text. The tests share static state: AddressBook's one contact,
 * ApplicationState's session and profile, and the shadow application's queue of started intents.
 * The helper await runs the main looper for 20 ms on each round before testing its condition, so
 * queued layouts, transactions and network callbacks get to finish.
 */
package com.syritec.syritec.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.syritec.app_entry.FeatureActivity;
import com.syritec.map.MapScreen;
import com.syritec.oauthinstagram.InstagramActivity;
import com.syritec.syritec.AppRunner;
import com.syritec.syritec.Jobs;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.CreatePostBody;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.UploadPicture;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.FragmentActivity;
import com.syritec.syritec.view.activity.authorization.SplashScreenActivity;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.dialog.AlertDialogFragment;
import com.syritec.syritec.view.dialog.merge.MergePermissionDialog;
import com.syritec.syritec.view.dialog.merge.MergeStartedDialog;
import com.syritec.syritec.view.fragment.me.FindFriendsMainFragment;
import com.syritec.syritec.view.fragment.me.HelpSupportFragment;
import com.syritec.syritec.view.fragment.me.invite.FacebookInviteFragment;
import com.syritec.syritec.view.fragment.me.invite.PossibleFriendsFragment;
import com.syritec.syritec.view.fragment.me.settings.MainSettingsFragment;
import com.syritec.syritec.view.fragment.me.settings.NotificationSettingsFragment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import playservices.PlainMap;
import playservices.ShadowSupportMapFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find and invite friends, possible friends and referral follow, settings, Instagram merge, map. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h1000dp") // tall enough for every list row to be on screen
public class FriendsSettingsMapJobsTest {

    /** The device's address book (Robolectric has none), holding one contact: name, e-mail, phone number. */
    public static class AddressBook extends ContentProvider {
        /**
         * Shared by every registered provider instance; holds must run before the app queries
         * contacts, because query reads this array by index 0 to 2.
         */
        static String[] contact;

        /**
         * Replaces the one contact and registers a fresh provider under ContactsContract's
         * authority, so the app's resolver queries for contacts, e-mails and phones reach this
         * class.
         */
        static void holds(String name, String email, String phone) {
            contact = new String[]{name, email, phone};
            Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The column is picked by URI: the contacts list gives 0 (the name), the e-mail data
            // URI gives 1, and any other URI, such as the phone data URI, gives 2. For example, an
            // e-mail query yields the row {1, e-mail}.
            int column = uri.equals(ContactsContract.Contacts.CONTENT_URI) ? 0
                    : uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI) ? 1 : 2;
            // MatrixCursor takes the caller's projection as its columns, and addRow throws if the
            // row length differs, so the three-value name row and the two-value data rows must
            // match the projections the app asks with.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The leading 1 is the one contact's id in every cursor; the name row's third value is
            // null.
            cursor.addRow(column == 0 ? new Object[]{1, contact[0], null} : new Object[]{1, contact[column]});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; there is nothing to set up.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Read-only: writes are ignored and report nothing changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void uploadingTheAddressBookLandsOnPossibleFriendsWithTheContactWhoUsesTheApp() {
        // This user is signed up first so that the contact's e-mail belongs to an account the
        // backend can match.
        Profile dora = Jobs.signUp("Dora");
        AddressBook.holds("Dora Tester", dora.getEmail(), "555 1234");
        // Granted before MainActivity starts, so reading contacts brings up no permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = main(Jobs.signUp("Finn"));

        openSettings(main);
        clickRow(main, "Invite friends");
        assertTrue(current(main) instanceof FindFriendsMainFragment);
        clickRow(main, "People you may know");
        // The positive button accepts the offer to upload the address book.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Both parts are awaited, because the fragment shows before its list has loaded.
        await(() -> current(main) instanceof PossibleFriendsFragment && shown(main, "Dora Tester") != null);
        // The backend's friendship kind shows that the suggestion came from the uploaded contacts.
        assertEquals("contacts_friend", possibleFriend(dora.getId()).getFriendshipKind());

        // Once uploaded, the offer isn't made again: the row goes straight to possible friends.
        back(main);
        // Clearing the latest dialog means the null check below sees only dialogs from the second
        // click.
        ShadowAlertDialog.reset();
        clickRow(main, "People you may know");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(current(main) instanceof PossibleFriendsFragment);
    }

    @Test
    public void invitesGoByItsSmsAndMailToThePickedContactAndToOtherApps_facebookInviteCannotShowHere() {
        // The phone and e-mail given here are what the SMS and mail intents must carry.
        AddressBook.holds("Zoe Field", "zoe@friends.example", "555 6789");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Set before the activity starts, so the invite screens see a device with telephony.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        MainActivity main = main(Jobs.signUp("Gus"));
        openSettings(main);
        clickRow(main, "Invite friends");

        clickRow(main, "Invite from contacts");
        await(() -> shown(main, "Zoe Field") != null);
        // Clicking the contact's row picks it; the toolbar's right action then sends to the picked
        // contacts.
        clickRow(main, "Zoe Field");
        ((BaseActivity) main).getRightToolbarActionText().performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // activities started after it.
        Intent sms = shadowOf(main).getNextStartedActivity();
        // The expected URI holds the one picked phone number followed by a semicolon.
        assertEquals(Uri.parse("sms:555 6789;"), sms.getData());
        assertEquals(main.getString(R.string.invite_message), sms.getStringExtra("sms_body"));

        back(main);
        clickRow(main, "Invite by email");
        await(() -> shown(main, "Zoe Field") != null);
        clickRow(main, "Zoe Field");
        ((BaseActivity) main).getRightToolbarActionText().performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // EXTRA_EMAIL is a String array holding the picked contact's e-mail.
        assertArrayEquals(new String[]{"zoe@friends.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        back(main);
        clickRow(main, "Invite with other apps");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, which carries the invite text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.invite_message), share.getStringExtra(Intent.EXTRA_TEXT));

        // Without Messenger the Facebook row goes to Facebook's app invite dialog, which the SDK here can't show.
        clickRow(main, "Invite Facebook friends");
        // Null means that the row started no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void skippingTheUploadShowsPossibleFriendsWhoseFollowButtonFollowsThem() {
        // The follows go through the API under whichever session is current at each call, so their
        // order around main decides who follows whom; the first user is then expected among the
        // signed-in user's possible friends.
        Profile yara = Jobs.signUp("Yara");
        Profile xavi = Jobs.signUp("Xavi");
        follow(yara.getId());
        MainActivity main = main(Jobs.signUp("Mona"));
        follow(xavi.getId());

        openSettings(main);
        clickRow(main, "Invite friends");
        clickRow(main, "People you may know");
        // The negative button skips the upload, yet the screen still moves on to possible friends.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> current(main) instanceof PossibleFriendsFragment && shown(main, "Yara Tester") != null);

        // row climbs from the name label to its list row, where the follow button sits.
        row(shown(main, "Yara Tester")).findViewById(R.id.tvFriendStatusBtn).performClick();
        // getFollowed is read as the current session sees it, and is awaited because the follow
        // request completes later.
        await(() -> "accepted".equals(user(yara.getId()).getFollowed()));
    }

    @Test
    public void afterAFacebookSignInTheAppOpensFacebookFriendsWhoseFollowButtonFollowsThem() {
        // The tokens Facebook's login would hand the app (its login screen is Facebook's own).
        Profile friend = facebookSignIn("fb-token-fay");
        // The later sign-in stays the current session, so the app runs as this user.
        Profile me = facebookSignIn("fb-token-sam");
        ApplicationState.setFacebookAccessToken("fb-token-sam");
        // With IS_FB_SIGN_IN set, MainActivity opens the Facebook friends screen, as the await
        // below requires.
        MainActivity main = Jobs.start(MainActivity.class, new Intent(app(), MainActivity.class)
                .putExtra(MainActivity.PROFILE_KEY, me).putExtra(MainActivity.IS_FB_SIGN_IN, true));

        await(() -> current(main) instanceof FacebookInviteFragment && shown(main, "Fay Book") != null);
        row(shown(main, "Fay Book")).findViewById(R.id.tvFriendStatusBtn).performClick();
        await(() -> "accepted".equals(user(friend.getId()).getFollowed()));
    }

    @Test
    public void anInviteLinkWithReferralMakesTheAppFollowTheReferrerOnceSignedIn() {
        Profile rita = Jobs.signUp("Rita");
        Jobs.signUp("Max");
        Bundle appLink = new Bundle();
        // The referral query parameter carries the referrer's user id inside the app-link data's
        // target URL.
        appLink.putString("target_url", "https://www.snackapp.example/backoffice/applink/?referral=" + rita.getId());
        Jobs.start(SplashScreenActivity.class, new Intent(app(), SplashScreenActivity.class).putExtra("al_applink_data", appLink));

        // The splash starts the next activity only later, so peek, which leaves the intent queued,
        // is awaited before getNextStartedActivity takes it.
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Starting MainActivity with the splash's intent is what makes the follow of the referrer
        // happen.
        Jobs.start(MainActivity.class, next);
        await(() -> "accepted".equals(user(rita.getId()).getFollowed()));
    }

    @Test
    public void privateProfileSwitchMakesTheProfileUnfollowable() {
        MainActivity main = main(Jobs.signUp("Pia"));
        MainSettingsFragment settings = openSettings(main);
        SwitchCompat privateProfile = settings.getView().findViewById(R.id.swPrivateProfile);
        assertFalse(privateProfile.isChecked());

        privateProfile.performClick();
        // The switch's request is asynchronous, so the profile is fetched fresh from the backend
        // on each round until followable turns false.
        await(() -> !ApplicationState.getApiManager().getProfileApiService().getProfile().toBlocking().first().getFollowable());
    }

    @Test
    public void settingsItemsOpenNotificationsHelpLinksFeedbackMailRatingAndLogOut() {
        MainActivity main = main(Jobs.signUp("Ole"));
        openSettings(main);
        clickRow(main, "Notifications");
        assertTrue(current(main) instanceof NotificationSettingsFragment);
        back(main);

        clickRow(main, "Help and support");
        assertTrue(current(main) instanceof HelpSupportFragment);
        // tap idles after the click, so the next click on this screen is handled too.
        tap(main.findViewById(R.id.llTerms));
        assertEquals(Uri.parse("https://www.example.com/terms"), shadowOf(main).getNextStartedActivity().getData());
        tap(main.findViewById(R.id.llPrivacy));
        assertEquals(Uri.parse("https://www.example.com/privacy"), shadowOf(main).getNextStartedActivity().getData());
        tap(main.findViewById(R.id.llFeedback));
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
        // The scheme-specific part of a mailto URI is the address itself.
        assertEquals("feedback@example.com", feedback.getData().getSchemeSpecificPart());
        assertEquals("Feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        back(main);

        // No Play Store app here: the store's web page opens.
        clickRow(main, "Rate the app");
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName()),
                shadowOf(main).getNextStartedActivity().getData());

        // Log out itself is tested in AccountJobsTest: the item reaches it (session gone, back to the splash).
        clickRow(main, "Log out");
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ApplicationState.getCurrentSession().isAuthorized());
        // Log out also finishes the activity it was started from.
        assertTrue(main.isFinishing());
    }

    @Test
    public void mergeAsksInstagramForACodeThenPostsTheTokenAndShowsTheMergeResult() {
        MainActivity main = main(Jobs.signUp("Ivo"));
        MainSettingsFragment settings = openSettings(main);
        clickRow(main, "Import photos");
        // The permission dialog is looked up with its class name as the fragment tag.
        MergePermissionDialog permission = (MergePermissionDialog) main.getSupportFragmentManager()
                .findFragmentByTag(MergePermissionDialog.class.getName());
        // btnAgree lives in the dialog's own view, not in the activity's.
        permission.getDialog().findViewById(R.id.btnAgree).performClick();

        // It is started for a result, so the authorization code comes back through the activity
        // result.
        ShadowActivity.IntentForResult auth = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(InstagramActivity.class.getName(), auth.intent.getComponent().getClassName());
        String url = auth.intent.getStringExtra("instagram_auth_url_key");
        // The expected URL is built from the app's client id and callback resources, asking for a
        // code with the user_profile scope.
        assertEquals("https://api.instagram.com/oauth/authorize/?client_id=" + main.getString(R.string.instagram_id)
                + "&redirect_uri=" + main.getString(R.string.callbackurl) + "&response_type=code&scope=user_profile", url);

        // Instagram's page redirects to the callback with the code; the activity hands the code back.
        InstagramActivity instagram = Jobs.start(InstagramActivity.class, auth.intent);
        WebView web = instagram.findViewById(R.id.wvContent);
        // A true return means the client caught the callback URL rather than loading it; it then
        // finishes with RESULT_OK and the code as an extra.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, main.getString(R.string.callbackurl) + "?code=c0de"));
        assertTrue(instagram.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(instagram).getResultCode());
        assertEquals("c0de", shadowOf(instagram).getResultIntent().getStringExtra("instagram_auth_token_key"));

        // Trading the code for a token needs Instagram's server; with a token the app posts the merge.
        settings.getPresenter().mergeInstagramAccount("ig-token-ivo");
        DialogFragment started = mergeStarted(main);
        // is_user_found_key true is the case where the backend found the account, and the message
        // names it.
        assertTrue(started.getArguments().getBoolean("is_user_found_key"));
        assertTrue(((TextView) started.getView().findViewById(R.id.tvMessage)).getText().toString().contains("ivo.eats"));
        // The backend's profile shows the merge as done once the request succeeds.
        assertEquals(Profile.MergeStatus.Done,
                ApplicationState.getApiManager().getProfileApiService().getProfile().toBlocking().first().getMergeStatus());
        // OK dismisses this dialog, so the next mergeStarted waits for a new one.
        started.getView().findViewById(R.id.btnOk).performClick();

        // An account whose old photos the backend doesn't hold: the message names the account.
        settings.getPresenter().mergeInstagramAccount("ig-token-nia");
        DialogFragment notFound = mergeStarted(main);
        // For an account whose photos the backend lacks, the not-found message is formatted with
        // the account name.
        assertEquals(main.getString(R.string.dialog_message_merge_started_notfound, "nia.cooks"),
                ((TextView) notFound.getView().findViewById(R.id.tvMessage)).getText().toString());
        notFound.getView().findViewById(R.id.btnOk).performClick();

        // A token Instagram doesn't know is refused, and the backend's "instagram" message shows.
        settings.getPresenter().mergeInstagramAccount("ig-token-unknown");
        // The refusal shows in an AlertDialogFragment tagged with its class name.
        await(() -> main.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.class.getName()) != null);
        DialogFragment refused = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.class.getName());
        // The dialog text is the backend's error message, passed through unchanged.
        assertEquals("access token is invalid", shadowOf((AlertDialog) refused.getDialog()).getMessage().toString());
    }

    /** The merge-started dialog once it shows (await runs the looper first, so one dismissed before is gone). */
    private static DialogFragment mergeStarted(MainActivity main) {
        await(() -> main.getSupportFragmentManager().findFragmentByTag(MergeStartedDialog.class.getName()) != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(MergeStartedDialog.class.getName());
    }

    @Test
    public void mapButtonShowsTheRestaurantsNearTheDeviceAndSearchThisAreaLoadsWhereTheMapWasMoved() {
        // The location is set before the activity starts, so the map opens around it.
        Jobs.deviceAt(48.8566, 2.3522); // in Paris
        MainActivity main = main(Jobs.signUp("Mia"));
        // A post at the Lyon restaurant's place id, later found in that restaurant's date list.
        long postId = postAt("rest-bouchon-lyonnais");
        // The post's first picture is the one voted on below.
        long photo = ApplicationState.getApiManager().getPostApiService().getPostById(postId).toBlocking().first().getPictures().get(0).getId();
        // One wow vote, so the restaurant's wow count in the details has a value to compare.
        ApplicationState.getApiManager().getVotesApiService().vote(photo, "wow").toBlocking().first();
        main.findViewById(R.id.mapFeatureBtn).performClick();
        // The map button starts FeatureActivity; the intent is taken from the application's queue.
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(FeatureActivity.class.getName(), open.getComponent().getClassName());
        // Built through a controller so that the test can later pause, restart and recreate the
        // same activity.
        ActivityController<FeatureActivity> controller = Robolectric.buildActivity(FeatureActivity.class, open).setup();
        FeatureActivity feature = controller.get();
        MapScreen screen = mapScreen(feature);
        // The shadowed map fragment exposes a PlainMap, whose marker positions and taps stand in
        // for a map shown on screen.
        PlainMap map = ((ShadowSupportMapFragment) Shadow.extract(screen.getChildFragmentManager().findFragmentById(R.id.map))).map();
        View sheet = screen.getView().findViewById(R.id.BottomSheetBehaviorRestaurantInfo);
        TextView name = sheet.findViewById(R.id.tvRestaurantName);
        LatLng bistrot = new LatLng(48.8649, 2.37), bouchon = new LatLng(45.762, 4.833); // the seed's restaurants

        // The nearest restaurant is selected: its sheet is open and its marker is on the map.
        await(() -> "Le Petit Bistrot".contentEquals(name.getText()) && map.markers().contains(bistrot));

        // Closer in, the Paris cluster splits into pins: a finger on another restaurant's pin opens its sheet.
        LatLng sakura = new LatLng(48.8665, 2.3361);
        // Zoom 15 around the restaurant brings the camera close enough that the cluster splits
        // into single pins.
        map.googleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(sakura, 15f));
        await(() -> map.markers().contains(sakura));
        // tapMarker acts like a finger on the pin at that position.
        map.tapMarker(sakura);
        await(() -> "Sakura Sushi".contentEquals(name.getText())
                && BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);

        // Moved to Lyon the map no longer shows it (its sheet closes); "Search this area" loads Lyon's restaurants.
        map.googleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.764, 4.8357), 12f));
        // Moving away so the selected restaurant is off the map collapses its sheet.
        await(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_COLLAPSED);
        // A touch on the search card loads the restaurants in the visible area.
        Jobs.touch(screen.getView().findViewById(R.id.cv_search));
        await(() -> "Bouchon Lyonnais".contentEquals(name.getText()) && map.markers().contains(bouchon));
        assertTrue(map.markers().contains(bistrot)); // earlier results stay on the map

        // The sheet's post date opens the post, the sheet the restaurant.
        RecyclerView dates = sheet.findViewById(R.id.rvDatePosted);
        await(() -> dates.getChildCount() > 0); // newest first: the post just made (other tests may have posted here)
        dates.getChildAt(0).findViewById(R.id.imgDateVisit).performClick();
        await(() -> shadowOf(feature).peekNextStartedActivity() != null);
        Intent post = shadowOf(feature).getNextStartedActivity();
        // The post screen is opened with screen key 2 and the post id, as a string, under
        // PARAM_4_KEY.
        assertEquals(2, post.getIntExtra(FragmentActivity.SCREEN_NAME_KEY, -1));
        assertEquals(String.valueOf(postId), post.getStringExtra(FragmentActivity.PARAM_4_KEY));
        // A click on the sheet itself, not on a date, opens the restaurant screen.
        sheet.performClick();
        await(() -> shadowOf(feature).peekNextStartedActivity() != null);
        Intent restaurant = shadowOf(feature).getNextStartedActivity();
        assertEquals(0, restaurant.getIntExtra(FragmentActivity.SCREEN_NAME_KEY, -1));
        // The restaurant travels as a Serializable extra, so its counts are the ones the sheet
        // held.
        Restaurant shown = (Restaurant) restaurant.getSerializableExtra(FragmentActivity.PARAM_KEY);
        assertEquals("Bouchon Lyonnais", shown.getName());
        // The details show at once the restaurant's so-so and wow counts as the backend has them (the photo has a wow).
        Restaurant reported = ApplicationState.getApiManager().getRestaurantsApiService().getRestaurantInfo(shown.getId()).toBlocking().first();
        // The counts are compared with a fresh backend report, which includes the vote made above.
        assertEquals(reported.getSoSoCount(), shown.getSoSoCount());
        assertEquals(reported.getWowCount(), shown.getWowCount());

        // Back from the restaurant the device turns, so the map's activity is made anew: the details don't open
        // again and the map still shows.
        controller.pause().stop().restart().resume();
        // recreate builds a new activity instance, as a turn of the device would.
        controller.recreate();
        // A single looper round lets the new instance restore its screen.
        await(() -> true);
        // Null means that the new instance did not start the restaurant details again.
        assertNull(shadowOf(app()).getNextStartedActivity());
        MapScreen again = mapScreen(controller.get());
        assertTrue(again.getView().isShown());

        // A finger on the word Back (it lies on the back arrow) closes the map (back to the Me tab).
        Jobs.touch(Jobs.find(again.getView(), TextView.class, "Back"));
        // The method reference is the condition, checked again after each looper round.
        await(controller.get()::isFinishing);
    }

    // ------------------------------------------------------------------ helpers

    private static MapScreen mapScreen(FeatureActivity feature) {
        // The navigation host sits in the feature module's container; its primary navigation
        // fragment is the current destination, here the map.
        return (MapScreen) ((NavHostFragment) feature.getSupportFragmentManager().findFragmentById(com.syritec.yummmi.app_entry.R.id.container))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A post of the signed-in user at the restaurant, with one uploaded photo, made through the app's API client. */
    private static long postAt(String restaurantPlaceId) {
        // The upload's returned id is all that the post body needs to refer to the photo.
        UploadPicture picture = new UploadPicture();
        // The PNG bytes are sent as a multipart part named avatar, with an image/png media type.
        picture.setId(ApplicationState.getApiManager().getPicturesApiService().uploadPicture(MultipartBody.Part.createFormData(
                "avatar", "dish.png", RequestBody.create(MediaType.parse("image/png"), Jobs.PNG))).toBlocking().first().getId());
        CreatePostBody body = new CreatePostBody();
        body.getPictures().add(picture);
        // The other arguments are passed as shown; the created post's id is returned.
        return ApplicationState.getApiManager().getPostApiService().createPost(body, null, true, restaurantPlaceId, 5, null, 0)
                .toBlocking().first().getId();
    }

    /** Jobs.await, also letting the main looper's clock run a frame each round so pending layouts happen. */
    private static void await(BooleanSupplier condition) {
        // Each round first advances the main looper by 20 ms, then tests the condition; how often
        // and how long it retries is left to Jobs.await.
        Jobs.await(() -> {
            // idleFor moves the looper's clock forward and runs every task that falls due in that
            // span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** MainActivity as the splash starts it for the signed-in profile. */
    private static MainActivity main(Profile me) {
        // The profile goes in PROFILE_KEY, as when the splash starts MainActivity.
        MainActivity main = Jobs.start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra(MainActivity.PROFILE_KEY, me));
        // A condition that is always true still runs one looper round, so the first screen
        // finishes loading.
        await(() -> true);
        // Intents started during startup are dropped, so each test's getNextStartedActivity sees
        // only what its own steps started.
        shadowOf(app()).clearNextStartedActivities();
        return main;
    }

    private static MainSettingsFragment openSettings(MainActivity main) {
        // The left profile icon of the toolbar opens the settings fragment.
        main.findViewById(R.id.ivActionLeftIconProfile).performClick();
        await(() -> current(main) instanceof MainSettingsFragment);
        return (MainSettingsFragment) current(main);
    }

    private static Fragment current(MainActivity main) {
        // The fragment in flFragmentContainer is the screen MainActivity is showing.
        return main.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer);
    }

    private static TextView shown(Activity activity, String text) {
        // Searches the whole window; clickRow's assertion relies on this returning null when the
        // text isn't shown.
        return Jobs.find(activity.getWindow().getDecorView(), TextView.class, text);
    }

    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static void clickRow(Activity activity, String text) {
        TextView label = shown(activity, text);
        // The failure message names the text that could not be found.
        assertNotNull(text, label);
        row(label).performClick();
        // One looper round lets the click's fragment change or dialog take effect.
        await(() -> true);
    }

    /** A click, then the main looper runs (ButterKnife's click handlers take one click per looper pass). */
    private static void tap(View view) {
        view.performClick();
        await(() -> true);
    }

    private static void back(MainActivity main) {
        // Idling after back lets the fragment manager pop the screen before the next lookup.
        main.onBackPressed();
        await(() -> true);
    }

    private static void follow(long userId) {
        // Blocking until done, and made under the session that is current at the time of the call.
        ApplicationState.getApiManager().getFollowsApiService().followUser(userId).toBlocking().first();
    }

    private static Profile facebookSignIn(String facebookToken) {
        // The Facebook token is traded for a session token through the unauthenticated API, which
        // then lets the authenticated API fetch the profile.
        ApplicationState.getCurrentSession().setSessionToken(ApplicationState.getNoAuthApiManager().getSessionApiService()
                .getFacebookAuthToken(facebookToken).toBlocking().first());
        Profile profile = ApplicationState.getApiManager().getProfileApiService().getProfile().toBlocking().first();
        // Setting the current profile makes the app treat this account as signed in.
        ApplicationState.setCurrentProfile(profile);
        return profile;
    }

    private static User user(long id) {
        return ApplicationState.getApiManager().getUsersApiService().getUserById(id).toBlocking().first();
    }

    private static User possibleFriend(long id) {
        // Only the first page, asked for with a null first argument, is searched; a user missing
        // from it fails the test with an AssertionError.
        for (User u : ApplicationState.getApiManager().getUsersApiService().getPossibleFriends(null, 1).toBlocking().first().getData()) {
            if (u.getId() == id) return u;
        }
        throw new AssertionError("not a possible friend: " + id);
    }
}
