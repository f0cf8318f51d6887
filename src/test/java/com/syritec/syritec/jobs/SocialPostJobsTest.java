/*
 * Drives the app's social screens end to end under Robolectric: voter lists, post and photo
 * comments with mentions, favorites, reports, sharing, the inbox, restaurant details and the
 * favorites tab, plus a few rules those screens rest on. The tests build their data through the
 * API services on ApplicationState and switch the acting user with Jobs.signUp and Jobs.signIn.
 * They then open screens through FragmentActivity or MainActivity intents and tap views. Results
 * are checked either on the server, by reading lists back through the same services, or on screen,
 * by searching window views for text. Helpers reach popup menus and mention suggestions by
 * reflection, and they run the paused main looper with idle after each tap so posted UI work lands
 * before the next check.
 */
package com.syritec.syritec.jobs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.syritec.syritec.AppRunner;
import com.syritec.syritec.Jobs;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.AddCommentBody;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.CreatePostBody;
import com.syritec.syritec.model.dto.FavoritePlaceItemWrapper;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.InboxPost;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.UploadPicture;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.TextHelper;
import com.syritec.syritec.view.activity.FragmentActivity;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.gallery.RestaurantFullGalleryActivity;
import com.syritec.syritec.view.activity.gallery.RestaurantGalleryActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.activity.report.OtherReasonReportActivity;
import com.syritec.syritec.view.activity.report.ReportActivity;
import com.syritec.syritec.view.widget.ViewSwitch;
import com.syritec.syritec.view.widget.mention.MentionsAdapter;
import com.syritec.syritec.view.widget.mention.MentionsEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voters, comments, favorites, reports, sharing, inbox, restaurant details, favorites lists. */
@RunWith(AppRunner.class)
public class SocialPostJobsTest {

    @Test
    public void voterListsOfAPostAndOfAPhotoShowWhoVoted() {
        // The test relies on the latest signUp acting for the calls after it, so Author owns the
        // post and the two later profiles each cast one vote on its first photo.
        Jobs.signUp("Author");
        Post post = post("Lunch");
        long picture = post.getPictures().get(0).getId();
        Profile wow = Jobs.signUp("Voter");
        ApplicationState.getApiManager().getVotesApiService().vote(picture, "wow").toBlocking().first();
        Profile soSo = Jobs.signUp("Sosoer");
        ApplicationState.getApiManager().getVotesApiService().vote(picture, "so_so").toBlocking().first();

        // Each list shows the voters of its own kind only.
        assertVoters(FragmentActivity.POST_SYRITEC_LIST, FragmentActivity.PARAM_KEY, post.getId(), wow, soSo);
        // From these four calls, the wow voter shows in both SYRITEC lists and the so_so voter in
        // both COOL lists. A vote cast on the photo also shows on the post's lists, which are
        // keyed by the post id under PARAM_KEY rather than the picture id under PARAM_3_KEY.
        assertVoters(FragmentActivity.POST_COOL_LIST, FragmentActivity.PARAM_KEY, post.getId(), soSo, wow);
        assertVoters(FragmentActivity.PHOTO_SYRITEC_LIST, FragmentActivity.PARAM_3_KEY, picture, wow, soSo);
        assertVoters(FragmentActivity.PHOTO_COOL_LIST, FragmentActivity.PARAM_3_KEY, picture, soSo, wow);
    }

    @Test
    public void postCommentWithAMentionIsSentAndTheOwnCommentDeleted() throws Exception {
        Profile author = Jobs.signUp("Mentionee");
        Post post = post("Dinner");
        Jobs.signUp("Commenter");

        Activity activity = screen(FragmentActivity.POST_COMMENTS, FragmentActivity.PARAM_KEY, post.getId());
        Jobs.await(() -> activity.findViewById(R.id.placeHolderComment).isShown()); // no comments yet
        MentionsEditText input = activity.findViewById(R.id.etCommentInputField);
        Jobs.touch(input);
        input.append("Ask @Mentio");
        // mention waits for the suggestion popup that the typed "@Mentio" opens, then picks the
        // author from it.
        mention(input, author);
        input.append("about it");
        Jobs.touch(activity.findViewById(R.id.tvSendComment));

        Jobs.await(() -> comments(post.getId()).size() == 1);
        Comment sent = comments(post.getId()).get(0);
        // The name is stripped from the stored content and its place is kept as a position. "Ask "
        // is 4 characters, so the mention sits at 4, and the content keeps the space typed before
        // the @ plus one after the mention.
        assertEquals("Ask  about it", sent.getMentionComments().getContent());
        assertEquals(author.getId(), sent.getMentionComments().getMentions().get(0).getUser().getId());
        assertEquals(4, sent.getMentionComments().getMentions().get(0).getPosition());
        // The row must be rendered, shown here by the commenter's name, before its view holder can
        // be reached below.
        Jobs.await(() -> text(activity, "Commenter Tester") != null);

        RecyclerView list = activity.findViewById(R.id.rvData);
        // Position 0 is the only comment, written by the signed-in Commenter, so its row carries a
        // delete button.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDeleteBtn).performClick();
        Jobs.await(() -> comments(post.getId()).isEmpty());
    }

    @Test
    public void replyToAPhotoCommentNamesTheRepliedUser() {
        Profile author = Jobs.signUp("Photographer");
        long picture = post("Brunch").getPictures().get(0).getId();
        // Seeds one comment by the author, so the list must reach exactly one row before the reply
        // button is used.
        ApplicationState.getApiManager().getCommentsApiService()
                .createCommentToPicture(picture, "Fresh bread", null, new AddCommentBody()).toBlocking().first();
        Jobs.signUp("Replier");

        Activity activity = screen(FragmentActivity.PHOTO_COMMENTS, FragmentActivity.PARAM_3_KEY, picture);
        RecyclerView list = activity.findViewById(R.id.rvData);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivReply).performClick();
        // Tapping reply prefills the field with the replied user's name followed by a comma and a
        // space, and the sent content keeps that prefix.
        Jobs.await(() -> text(activity, "Photographer, ") != null);
        MentionsEditText input = activity.findViewById(R.id.etCommentInputField);
        input.append("thanks!");
        BaseActivity host = (BaseActivity) activity;
        // This screen sends through the toolbar's right action rather than tvSendComment.
        host.getRightToolbarActionText().performClick();

        Jobs.await(() -> pictureComments(picture).size() == 2);
        // Index 0 is the reply, so the page lists the newest comment first, and the seeded comment
        // is index 1.
        Comment reply = pictureComments(picture).get(0);
        assertEquals(author.getId(), reply.getMentionedUser().getId());
        assertEquals("Photographer, thanks!", reply.getMentionComments().getContent());
    }

    @Test
    public void favoriteAndUnfavoriteAPostFromItsDetailsMenu() {
        Jobs.signUp("Cook");
        Post post = post("Ramen");
        Jobs.signUp("Fan");

        Activity details = details(post.getId());
        Jobs.touch(Jobs.find((View) details.findViewById(R.id.ivPostEditBtn).getParent(), TextView.class, "More")); // a finger on the word More
        choose("Add to Favorites");
        Jobs.await(() -> favoritePosts().contains(post.getId()));

        // The second opening uses a plain click on the menu button, and the menu now offers Remove
        // because the post is a favorite.
        details.findViewById(R.id.ivPostEditBtn).performClick();
        choose("Remove from Favorites");
        Jobs.await(() -> favoritePosts().isEmpty());
    }

    @Test
    public void reportACommentFromItsMenuAndAPhotoWithATypedReason() throws Exception {
        Jobs.signUp("Reported");
        long picture = post("Soup").getPictures().get(0).getId();
        Post post = post("Salad");
        ApplicationState.getApiManager().getCommentsApiService()
                .createCommentToPost(post.getId(), "Rude words", null, new AddCommentBody()).toBlocking().first();
        Jobs.signUp("Reporter");

        Activity comments = screen(FragmentActivity.POST_COMMENTS, FragmentActivity.PARAM_KEY, post.getId());
        Jobs.await(() -> text(comments, "Rude words") != null);
        // tap climbs from the text to its clickable row, and the row opens a popup menu in a
        // window of its own, which menuItem finds.
        tap(text(comments, "Rude words"));
        menuItem(comments.getString(R.string.menu_report_title));
        // Robolectric records started intents rather than launching them, so the report screen is
        // started here from the recorded intent.
        Activity report = Jobs.start(ReportActivity.class, shadowOf(comments).getNextStartedActivity());
        report.findViewById(R.id.tvHarassment).performClick();
        report.findViewById(R.id.tvRightActionText).performClick();
        // A harassment reason submitted through the right action is accepted, and the screen
        // closes itself.
        Jobs.await(report::isFinishing);

        // A second report, of the photo, is started directly with only the picture id extra.
        Intent byViewer = new Intent(ApplicationProvider.getApplicationContext(), ReportActivity.class);
        byViewer.putExtra(ReportActivity.PICTURE_ID_KEY, picture);
        Activity photoReport = Jobs.start(ReportActivity.class, byViewer);
        photoReport.findViewById(R.id.tvOther).performClick();
        // Other opens the typed-reason screen for a result, and its intent is kept so the same
        // intent can be replayed as the result below.
        Intent otherIntent = shadowOf(photoReport).getNextStartedActivityForResult().intent;
        Activity other = Jobs.start(OtherReasonReportActivity.class, otherIntent);
        ((TextView) other.findViewById(R.id.etReportReason)).setText("Not food");
        other.findViewById(R.id.tvRightActionText).performClick();
        Jobs.await(other::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        // Feeding RESULT_OK back to the photo report closes it too, which the next line checks
        // without waiting.
        shadowOf(photoReport).receiveResult(otherIntent, Activity.RESULT_OK, null);
        assertTrue(photoReport.isFinishing());
    }

    @Test
    public void sendAPostToAFolloweeWithAComment() {
        Jobs.signUp("Chef");
        Post post = post("Tacos");
        Profile friend = Jobs.signUp("Receiver");
        Jobs.signUp("Sharer");
        // The follow is in place before the share dialog opens, and the receiver is then picked by
        // name from it.
        ApplicationState.getApiManager().getFollowsApiService().followUser(friend.getId()).toBlocking().first();

        BaseActivity details = (BaseActivity) details(post.getId());
        details.findViewById(R.id.ivPostEditBtn).performClick();
        choose("Share");
        choose("Send to Yummi User");
        Jobs.await(() -> text(details, "Receiver Tester") != null);
        tap(text(details, "Receiver Tester"));
        // The first right action confirms the picked receiver and leads to a comment field. The
        // second one sends the post with that comment.
        details.getRightToolbarActionText().performClick();
        Jobs.await(() -> details.findViewById(R.id.etShareComment) != null);
        ((TextView) details.findViewById(R.id.etShareComment)).setText("Try these");
        details.getRightToolbarActionText().performClick();
        // The edit button showing again marks the return to the post details.
        Jobs.await(() -> details.findViewById(R.id.ivPostEditBtn) != null && details.findViewById(R.id.ivPostEditBtn).isShown());

        // Signs in as Receiver to read the inbox, where the only shared item is index 0.
        Jobs.signIn(friend.getEmail(), "secret123");
        InboxPost shared = ApplicationState.getApiManager().getSharingApiService().getSharedToMePosts(1).toBlocking().first().getData().get(0);
        assertEquals(post.getId(), shared.getData().getId());
        assertEquals("Try these", shared.getComment());
    }

    @Test
    public void publicPostSharesToFacebookOtherAppsAndCopyLink() {
        Profile chef = Jobs.signUp("Baker");
        Post post = post("Croissant");
        Jobs.signUp("Reader");
        // The link expected from all three share routes, built from the author's id and the post
        // id.
        String link = "https://www.foodshare.example/profile/" + chef.getId() + "/post/" + post.getId();

        Activity details = details(post.getId());
        details.findViewById(R.id.ivPostEditBtn).performClick();
        choose("Share");
        choose("Share to Facebook");
        // The Facebook SDK activity is only recorded, not opened, and its method arguments bundle
        // holds the link under params.
        Intent facebook = shadowOf(details).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        assertEquals(link, facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("link"));

        details.findViewById(R.id.ivPostEditBtn).performClick();
        choose("Share");
        choose("Share to Other Apps");
        // Other apps go through a chooser intent that wraps the real send intent in EXTRA_INTENT,
        // whose text is the link.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The menu is opened anew for each route, because choosing an item closes it.
        details.findViewById(R.id.ivPostEditBtn).performClick();
        choose("Share");
        choose("Copy Link");
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void inboxFromTheNotificationsTabOpensASharedPostAndRejectsOne() {
        Profile sender = Jobs.signUp("Sender");
        Post post = post("Pho");
        Profile me = Jobs.signUp("Inboxer");
        // Signs back in as Sender to share two posts to Inboxer, First and then Second. Inboxer
        // then signs in again, and the profile that signIn returns is the one handed to the main
        // screen.
        Jobs.signIn(sender.getEmail(), "secret123");
        ApplicationState.getApiManager().getSharingApiService().sharePost(post.getId(), new long[]{me.getId()}, "First").toBlocking().first();
        ApplicationState.getApiManager().getSharingApiService().sharePost(post("Bun").getId(), new long[]{me.getId()}, "Second").toBlocking().first();
        me = Jobs.signIn(me.getEmail(), "secret123");

        BaseActivity main = (BaseActivity) main(me);
        // The inbox entry sits in the toolbar, so the explore tab is selected first and the code
        // waits for the inbox container to show.
        main.findViewById(R.id.flExploreTab).performClick();
        Jobs.await(() -> main.getRightActionInboxContainer().isShown());
        main.getRightActionInboxContainer().performClick();
        // Second, the later share, is listed first, so row 0 is the post shared with the comment
        // Second.
        Jobs.await(() -> main.findViewById(R.id.inboxPlaceholder) != null && text(main, "Second") != null);
        ((RecyclerView) main.findViewById(R.id.rvData)).findViewHolderForAdapterPosition(0).itemView.performClick(); // opens it
        // Opening the item replaces the inbox with the post details, so the placeholder and the
        // comment text stay gone until back is pressed.
        Jobs.await(() -> main.findViewById(R.id.inboxPlaceholder) == null && text(main, "Second") == null
                && main.findViewById(R.id.ivPostEditBtn).hasOnClickListeners());
        main.onBackPressed();
        Jobs.await(() -> main.findViewById(R.id.inboxPlaceholder) != null);
        RecyclerView list = main.findViewById(R.id.rvData);
        Jobs.await(() -> list.getAdapter().getItemCount() == 2 && text(main, "Second") != null);

        main.getRightToolbarActionText().performClick(); // EDIT
        // Row 1 must be scrolled into view before its view holder exists.
        list.scrollToPosition(1);
        Jobs.await(() -> text(main, "First") != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDeleteInbox).performClick(); // "First", the older
        // The server is checked first, then the adapter count, and last the rows shown after
        // scrolling back to the top.
        Jobs.await(() -> inbox().size() == 1);
        assertEquals("Second", inbox().get(0).getComment());
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        list.scrollToPosition(0);
        Jobs.await(() -> text(main, "First") == null && text(main, "Second") != null);
    }

    @Test
    public void restaurantDetailsShowInfoPhotosVisitorsCommentsAndFavorite() {
        Profile visitor = Jobs.signUp("Visitor");
        post("Pasta");
        // Seeds a comment on restaurant 1, the restaurant the posted photo is tied to, then
        // fetches the restaurant so the object itself can ride in the intent.
        ApplicationState.getApiManager().getCommentsApiService()
                .createMentionedCommentToRestaurant(1L, "Best tiramisu", null, new AddCommentBody()).toBlocking().first();
        Restaurant restaurant = ApplicationState.getApiManager().getRestaurantsApiService().getRestaurantInfo(1L).toBlocking().first();

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FragmentActivity.class);
        intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.RESTAURANT_DETAILS);
        intent.putExtra(FragmentActivity.PARAM_KEY, restaurant);
        Activity activity = Jobs.start(FragmentActivity.class, intent);
        // The name, address and phone come from the seed restaurant's data.
        assertNotNull(text(activity, "Trattoria del Ponte"));
        assertNotNull(text(activity, "12 Rue de la Paix"));
        assertNotNull(text(activity, "+33 1 40 00 00 01"));
        RecyclerView photos = activity.findViewById(R.id.rvImages);
        RecyclerView visitors = activity.findViewById(R.id.rvPeoplesKnow);
        // The comment row is matched with contains because its text may hold more than the
        // comment.
        Jobs.await(() -> photos.getAdapter().getItemCount() > 0 && visitors.isShown()
                && textWith(activity.getWindow().getDecorView(), t -> t.contains("Best tiramisu")) != null);

        activity.findViewById(R.id.tvPhotosCount).performClick();
        Activity gallery = Jobs.start(RestaurantFullGalleryActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView grid = Jobs.find(gallery.getWindow().getDecorView(), RecyclerView.class, null);
        // The full gallery must list as many photos as the strip on the details screen.
        Jobs.await(() -> grid.getAdapter().getItemCount() == photos.getAdapter().getItemCount());
        Jobs.touch(grid.getChildAt(0)); // the first thumbnail opens the viewer on the first photo, with its details
        Jobs.await(() -> shadowOf(gallery).peekNextStartedActivity() != null);
        Activity viewer = Jobs.start(RestaurantGalleryActivity.class, shadowOf(gallery).getNextStartedActivity());
        // The counter reads page 1 of the restaurant's picture count, formatted by the
        // pages_counter string, and the viewer names the visitor who posted the photo.
        assertNotNull(text(viewer, viewer.getString(R.string.pages_counter, "1", String.valueOf(restaurant.getPictureCount()))));
        assertNotNull(text(viewer, visitor.getFullName()));

        // The same button toggles, so two clicks add and then remove restaurant 1.
        activity.findViewById(R.id.ivFavoriteBtn).performClick();
        Jobs.await(() -> favoritePlaces().contains(1L));
        activity.findViewById(R.id.ivFavoriteBtn).performClick();
        Jobs.await(() -> !favoritePlaces().contains(1L));
    }

    @Test
    public void favoritesTabListsFavoritedPostsAndPlaces_andACardUnfavorites() {
        Profile author = Jobs.signUp("Favored");
        Post post = post("Sushi");
        Profile me = Jobs.signUp("Collector");
        ApplicationState.getApiManager().getFavoriteApiService().addPostToFavorite(post.getId()).toBlocking().first();
        // Collector makes Favored's post and seed restaurant 2 favorites.
        ApplicationState.getApiManager().getFavoriteApiService().addRestaurantToFavorite(2L).toBlocking().first();

        Activity main = main(me);
        main.findViewById(R.id.flFeedTab).performClick();
        // idle lets the feed tab's content attach before topTab is looked up.
        idle();
        ViewSwitch top = main.findViewById(R.id.topTab);
        // Clicking textView1 of topTab opens the favorites here, and the author's name on a card
        // shows that the favorite post has loaded.
        top.findViewById(R.id.textView1).performClick();
        Jobs.await(() -> text(main, author.getFullName()) != null);
        main.findViewById(R.id.ivPostEditBtn).performClick(); // the card's menu, as on the post details
        choose("Remove from Favorites");
        Jobs.await(() -> favoritePosts().isEmpty());

        // Page 0 holds posts and page 1 holds places, where restaurant 2 shows by name.
        ViewPager pages = Jobs.find(main.getWindow().getDecorView(), ViewPager.class, null);
        pages.setCurrentItem(1);
        Jobs.await(() -> text(main, "Le Petit Bistrot") != null);
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    @Test
    public void rule_twoMentionsInOneCommentComeBackInPlace() throws Exception {
        Profile first = Jobs.signUp("Quillon");
        Profile second = Jobs.signUp("Zephyrine");
        Post post = post("Tapas");
        Jobs.signUp("Greeter");

        Activity activity = screen(FragmentActivity.POST_COMMENTS, FragmentActivity.PARAM_KEY, post.getId());
        MentionsEditText input = activity.findViewById(R.id.etCommentInputField);
        input.requestFocus();
        input.append("Hi @Quill");
        mention(input, first);
        input.append("and @Zephy");
        mention(input, second);
        input.append("!");
        // typed keeps the text as shown, with the mention names, and the new comment row must show
        // it back unchanged.
        String typed = input.getText().toString();
        activity.findViewById(R.id.tvSendComment).performClick();

        Jobs.await(() -> textWith(activity.getWindow().getDecorView(), t -> t.equals(typed)) != null);
        Comment sent = comments(post.getId()).get(0);
        // Worked from the typed text, "Hi " is 3 characters, so the first mention is at 3. "Hi
        // and " is 8, so the second is at 8. Positions index the stripped content, not the shown
        // text.
        assertEquals("Hi  and  !", sent.getMentionComments().getContent());
        assertEquals(3, sent.getMentionComments().getMentions().get(0).getPosition());
        assertEquals(8, sent.getMentionComments().getMentions().get(1).getPosition());
    }

    @Test
    public void rule_sharingAHiddenPostOffersOnlySendingToUsers() {
        Jobs.signUp("Hider");
        // Passing false as visible creates the post hidden.
        Post hidden = post("Secret", false);

        Activity details = details(hidden.getId());
        details.findViewById(R.id.ivPostEditBtn).performClick();
        choose("Share");
        Jobs.await(() -> textWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t -> t.startsWith("Send to Yummi User")) != null);
        ListView items = Jobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
        // The dialog holds a single row, the send-to-user one, so no public share routes are
        // offered.
        assertEquals(1, items.getAdapter().getCount());
    }

    @Test
    public void rule_aReportTheServerRefusesLeavesTheReportScreenOpen() throws Exception {
        Jobs.signUp("Gone");
        Post post = post("Deleted soon");
        Comment comment = ApplicationState.getApiManager().getCommentsApiService()
                .createCommentToPost(post.getId(), "Short-lived", null, new AddCommentBody()).toBlocking().first();
        // Deleting the comment first makes the later report target a missing comment, which the
        // server answers with 404.
        ApplicationState.getApiManager().getCommentsApiService().deleteMyComment(comment.getId()).toBlocking().first();

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReportActivity.class);
        intent.putExtra(ReportActivity.COMMENT_ID_KEY, comment.getId());
        Activity report = Jobs.start(ReportActivity.class, intent);
        List<String> answers = new CopyOnWriteArrayList<>(); // written by OkHttp's thread
        // Collects the client's log lines through java.util.logging. Lines starting with "<-- "
        // are responses, and a 404 for this comment's report path proves the refusal arrived.
        Handler http = new Handler() {
            @Override public void publish(LogRecord record) {
                if (record.getMessage().startsWith("<-- ")) answers.add(record.getMessage());
            }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(http);
        try {
            report.findViewById(R.id.tvOffensive).performClick();
            report.findViewById(R.id.tvRightActionText).performClick();
            Jobs.await(() -> answers.stream().anyMatch(a -> a.startsWith("<-- 404") && a.contains("comments/" + comment.getId() + "/report")));
        } finally {
            // Removed in finally so the handler never outlives this test, whether it passes or
            // fails.
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(http);
        }
        // Twenty rounds of idle with 10 ms sleeps, about 200 ms in all, give the error callback
        // time to reach the main thread, so a screen that closed anyway would be finishing by
        // then.
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(10);
        }
        assertFalse(report.isFinishing());
    }

    @Test
    public void rule_seeMoreShowsThePostTextWholeWithLessThatCollapsesItAgain() {
        Jobs.signUp("Writer");
        Activity details = details(post("Long read").getId());
        // A fresh TextView inside the activity's content gets a real width to lay the text out in.
        TextView caption = new TextView(details);
        ((ViewGroup) details.findViewById(android.R.id.content)).addView(caption);
        StringBuilder lines = new StringBuilder("Line 1 of the post");
        // Ten lines joined by newlines, far past the three-line limit checked below.
        for (int i = 2; i <= 10; i++) lines.append("\nLine ").append(i).append(" of the post");
        String text = lines.toString();

        TextHelper.setExpandableText(caption, text, null);
        // The line count only reflects the collapsed text after the queued layout has run.
        idle();
        assertTrue(caption.getText().toString().endsWith("... See More"));
        assertTrue(caption.getLineCount() <= 3);

        clickSpan(caption, "See More");
        // Expanded, the whole text shows with " Less" appended as the collapse link.
        assertEquals(text + " Less", caption.getText().toString());

        clickSpan(caption, "Less");
        assertTrue(caption.getText().toString().endsWith("... See More"));
        assertTrue(caption.getLineCount() <= 3);
    }

    // ------------------------------------------------------------------ helpers

    /** Clicks the link span that covers the label in the view's text, then lets the view lay out again. */
    static void clickSpan(TextView view, String label) {
        Spanned shown = (Spanned) view.getText();
        // lastIndexOf picks the trailing link, which matters when the label also occurs earlier in
        // the text.
        int at = shown.toString().lastIndexOf(label);
        ClickableSpan[] spans = shown.getSpans(at, at + label.length(), ClickableSpan.class);
        // Exactly one span must cover the label, so a missing or doubled link fails here.
        assertEquals(1, spans.length);
        spans[0].onClick(view);
        // The span's click may post work, and idle lets the new text and layout settle before
        // callers read them.
        idle();
    }

    /** Picks the user from the shown mention suggestions (the list holds users matching the typed "@name"). */
    static void mention(MentionsEditText input, Profile user) throws Exception {
        // Both are private fields of MentionsEditText, read by reflection through field.
        ListPopupWindow popup = field(input, "mListPopupWindow");
        MentionsAdapter users = field(input, "mAdapter");
        // The popup must be showing and hold at least one suggestion.
        Jobs.await(() -> popup.isShowing() && users.getCount() > 0);
        int row = 0;
        while (!users.getItem(row).getId().equals(user.getId())) row++;
        // Rows are scanned from 0 until the user's id matches, so the user must be among the
        // suggestions. The click then selects that row as a tap would.
        popup.performItemClick(row);
        idle();
    }

    /** Taps the item of the shown popup menu (a list in its own window) that has the title. */
    static void menuItem(String title) throws Exception {
        // WindowManagerGlobal is a hidden platform singleton, and its mViews list holds the root
        // view of every window, popups included.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> roots = field(global, "mViews");
        // Walks from the last root back, so the most recently added window, the menu, is searched
        // before the activity under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            ListView list = Jobs.find(roots.get(i), ListView.class, null);
            TextView item = list == null ? null : Jobs.find(list, TextView.class, title);
            if (item == null) continue;
            View row = item;
            while (row.getParent() != list) row = (View) row.getParent();
            // The loop above climbs to the list's direct child, the row, because
            // getPositionForView and performItemClick take the row, not the text inside it.
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            idle();
            return;
        }
        // Reached only when no window shows a list item with that title.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * The first page of the signed-in user's shared-to-me posts, newest first as the inbox test
     * relies on.
     */
    static List<InboxPost> inbox() {
        return ApplicationState.getApiManager().getSharingApiService().getSharedToMePosts(1).toBlocking().first().getData();
    }

    /**
     * Place ids from the first page of the signed-in user's favorite restaurants, so a favorite
     * beyond page 1 would not be seen.
     */
    static List<Long> favoritePlaces() {
        List<Long> ids = new ArrayList<>();
        for (FavoritePlaceItemWrapper item : ApplicationState.getApiManager().getFavoriteApiService()
                .getAllFavoritesRestaurants("restaurant", "mine", 1).toBlocking().first().getData()) {
            ids.add(item.getPlace().getId());
        }
        return ids;
    }

    /**
     * PARAM_4_KEY carries the post id as a string. The wait ends once the menu button has a
     * listener, which the tests take as the post being loaded.
     */
    static Activity details(long postId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FragmentActivity.class);
        intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.POST_DETAILS);
        intent.putExtra(FragmentActivity.PARAM_4_KEY, String.valueOf(postId));
        Activity activity = Jobs.start(FragmentActivity.class, intent);
        Jobs.await(() -> activity.findViewById(R.id.ivPostEditBtn).hasOnClickListeners());
        return activity;
    }

    /**
     * The profile rides in the intent, so the main screen shows the user that the caller signed in
     * last.
     */
    static Activity main(Profile profile) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class);
        intent.putExtra(MainActivity.PROFILE_KEY, profile);
        return Jobs.start(MainActivity.class, intent);
    }

    /** Taps the row of the shown selector dialog whose text starts with the label. */
    static void choose(String label) {
        // startsWith lets a row match when it carries more text after the label. The wait also
        // requires the latest dialog to be showing, not merely created.
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && textWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t -> t.startsWith(label)) != null);
        System.gc(); // as may come at any time between a menu's showing and the user's tap
        textWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t -> t.startsWith(label)).performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first match in child order. Views that are not shown
     * never match, and a hidden group yields nothing because its children are not shown either.
     */
    static TextView textWith(View view, Predicate<String> test) {
        if (view instanceof TextView && view.isShown() && test.test(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textWith(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest enclosing view that reacts to taps (a list row). */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The climb above stops at the first view with a click listener, so nested rows resolve to
        // the innermost clickable one.
        view.performClick();
        idle();
    }

    /**
     * Runs every task queued on Robolectric's paused main looper, so posted UI work lands before
     * the next assert.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Post ids from the first page of the signed-in user's favorite posts.
     */
    static List<Long> favoritePosts() {
        List<Long> ids = new ArrayList<>();
        for (FeedItem item : ApplicationState.getApiManager().getFavoriteApiService().getAllFavoritesFoodprints(1).toBlocking().first().getData()) {
            ids.add(item.getPost().getId());
        }
        return ids;
    }

    /**
     * The first page of a post's comments, newest first as the comment tests rely on.
     */
    static List<Comment> comments(long postId) {
        return ApplicationState.getApiManager().getCommentsApiService().getPostComments(postId, 1).toBlocking().first().getData();
    }

    /**
     * The first page of a photo's comments, newest first, which is why the reply is index 0.
     */
    static List<Comment> pictureComments(long pictureId) {
        return ApplicationState.getApiManager().getCommentsApiService().getPictureComments(pictureId, 1).toBlocking().first().getData();
    }

    /**
     * Looks only at fields declared by the object's own runtime class, not its superclasses. The
     * cast is unchecked, so a wrong T fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** The signed-in user posts one uploaded photo at the seed restaurant 1, as the app's create-post job does. */
    static Post post(String caption) {
        return post(caption, true);
    }

    /**
     * Uploads Jobs.PNG as the multipart part avatar, then creates a post with that picture id, the
     * caption as mention content, the visible flag, and restaurant 1 with its slug. The returned
     * Post carries the ids the tests read.
     */
    static Post post(String caption, boolean visible) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", "p.png",
                RequestBody.create(MediaType.parse("image/png"), Jobs.PNG));
        int id = ApplicationState.getApiManager().getPicturesApiService().uploadPicture(part).toBlocking().first().getId();
        CreatePostBody body = new CreatePostBody();
        UploadPicture picture = new UploadPicture();
        picture.setId(id);
        body.getPictures().add(picture);
        MentionsAttributes content = new MentionsAttributes();
        content.setContent(caption);
        body.setMentionsAttributes(content);
        return ApplicationState.getApiManager().getPostApiService()
                .createPost(body, null, visible, "rest-trattoria-ponte", 1, null, 0).toBlocking().first();
    }

    /**
     * The wait for the listed voter comes before the absence check, so an empty, still-loading
     * list cannot pass it.
     */
    private static void assertVoters(int screen, String key, long id, Profile listed, Profile leftOut) {
        Activity voters = screen(screen, key, id);
        Jobs.await(() -> text(voters, listed.getFullName()) != null);
        assertNull(text(voters, leftOut.getFullName()));
    }

    /**
     * The id goes in as a long extra under the given key, PARAM_KEY for posts and PARAM_3_KEY for
     * photos.
     */
    static Activity screen(int screen, String key, long id) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FragmentActivity.class);
        intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, screen);
        intent.putExtra(key, id);
        return Jobs.start(FragmentActivity.class, intent);
    }

    /**
     * Searches the whole window for a TextView that Jobs.find matches against the text, returning
     * null when none is shown.
     */
    static TextView text(Activity activity, String text) {
        return Jobs.find(activity.getWindow().getDecorView(), TextView.class, text);
    }
}
