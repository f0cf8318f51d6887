/*
 * End-to-end Robolectric tests that drive the main screen through its feed, filter, explore,
 * surprise-me card, wish-list and search flows. Each test builds its data by calling the API
 * services directly as freshly signed-up users, for example by posting photos, following people or
 * accepting recommendations. It then starts MainActivity for a viewer, clicks, drags or types in
 * its view tree, and waits with Jobs.await until the expected text or state appears. Results are
 * checked both on screen and by querying the API again, such as followees, the wish list, the
 * explore list or the profile radius. FilterManager keeps filter picks in static state, so it is
 * reset after every test.
 */
package com.syritec.syritec.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.syritec.syritec.AppRunner;
import com.syritec.syritec.Jobs;
import com.syritec.syritec.R;
import com.syritec.syritec.model.api.ServiceManager;
import com.syritec.syritec.model.dto.CreatePostBody;
import com.syritec.syritec.model.dto.ImageId;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.RandomExploreImage;
import com.syritec.syritec.model.dto.Recommendation;
import com.syritec.syritec.model.dto.trending.TrendingFilterItem;
import com.syritec.syritec.model.dto.UploadPicture;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.PossibleFriendsBannerHelper;
import com.syritec.syritec.util.manager.FilterManager;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.adapter.feed.PostAdapter;
import com.syritec.syritec.view.adapter.trendig.TrendingsAdapter;
import com.syritec.syritec.view.fragment.explore.ExploreDetailFragment;
import com.syritec.syritec.view.fragment.feed.FeedMainFragment;
import com.syritec.syritec.view.fragment.filters.FiltersFragment;
import com.syritec.syritec.view.fragment.search.MainSearchFragment;
import com.syritec.syritec.view.fragment.search.SearchTagFragment;
import com.syritec.syritec.view.widget.trending.TrendingFilterAdapter;
import com.google.android.material.tabs.TabLayout;
import com.wenchao.cardstack.CardStack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feeds, filters, explore, surprise-me cards, wish list, search. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w480dp-h2400dp") // a tall screen, so the lists lay out several rows
public class FeedJobsTest {

    @After
    public void clearFilters() {
        // FilterManager is static, so without this reset one test's cuisine, place or date picks
        // would narrow the feeds of later tests; storedPlaceAndDateFiltersTravelOnTheFeedRequest
        // sets them directly and relies on this reset.
        FilterManager.clear();
    }

    @Test
    public void feedTabShowsFollowedUsersPostsTrendingPeopleAndFollowsAPossibleFriendFromItsCard() {
        // Setup order matters, because post and follow act as whoever signed up or signed in last:
        // Carl posts, then Ann posts and follows Carl, then the viewer signs up and follows only
        // Ann.
        Profile carl = Jobs.signUp("Carlfeed");
        post("Ramen night", "rest-sakura-sushi", 3);
        Profile ann = Jobs.signUp("Annfeed");
        post("Pasta lunch", "rest-trattoria-ponte", 1);
        follow(carl.getId());
        Profile viewer = Jobs.signUp("Vicfeed");
        follow(ann.getId());
        PossibleFriendsBannerHelper.setFirstSignInDate(); // as the sign-in screens do

        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flFeedTab).performClick();
        // Expected full names are the sign-up handle followed by " Tester", as every full-name
        // check in these tests expects.
        Jobs.await(() -> shown(root, "Annfeed Tester") && shown(root, "Trattoria del Ponte"));
        // The negative check runs only once Ann's post is visible, so the feed has loaded and a
        // missing Carl restaurant means he is filtered out, not still loading.
        assertNull("Carl is not followed yet", Jobs.find(root, TextView.class, "Sakura Sushi"));
        Jobs.await(() -> root.findViewById(R.id.tfTrendingUsers).getVisibility() == View.VISIBLE);

        // Carl is followed by Ann, whom the viewer follows: he is offered on the possible-friends card.
        Jobs.await(() -> Jobs.find(root, TextView.class, "Carlfeed") != null);
        // The walk climbs from Carl's name until an ancestor holds the follow button, because the
        // name's direct parent need not contain it; the loop assumes such an ancestor exists.
        View card = (View) Jobs.find(root, TextView.class, "Carlfeed").getParent();
        while (card.findViewById(R.id.tvFriendStatusBtn) == null) card = (View) card.getParent();
        card.findViewById(R.id.tvFriendStatusBtn).performClick();

        // Success is read from the server's followee list rather than the button's look, so the
        // test proves the click reached the follow API.
        Jobs.await(() -> followees().contains(carl.getId()));

        // Ann posts again; the viewer pulls the feed down and sees it.
        Jobs.signIn(ann.getEmail(), "secret123");
        // Ann must be signed in for this post to be hers; signing the viewer back in afterwards
        // makes the following API calls act as the viewer again.
        post("Gnocchi", "rest-green-garden", 1);
        Jobs.signIn(viewer.getEmail(), "secret123");
        // The new post must be absent before the pull, so only the refresh can be what brings it
        // in.
        assertNull(Jobs.find(root, TextView.class, "Green Garden"));
        Jobs.drag(Jobs.find(root, SwipeRefreshLayout.class, null), 0, 500); // a pull down on the feed
        Jobs.await(() -> shown(root, "Green Garden"));
    }

    @Test
    public void cuisinePickedOnTheFeedFilterScreenNarrowsTheFeedAndTheBannerClearsIt() {
        Profile ann = Jobs.signUp("Annfilter");
        post("Italian plate", "rest-trattoria-ponte", 1);
        post("French plate", "rest-petit-bistrot", 2);
        Profile viewer = Jobs.signUp("Vicfilter");
        follow(ann.getId());
        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flFeedTab).performClick();
        Jobs.await(() -> shown(root, "Le Petit Bistrot") && shown(root, "Trattoria del Ponte"));

        // The feed's right action icon opens the filter screen, whose "Add cuisine" row leads to a
        // cuisine picker.
        root.findViewById(R.id.ivRightActionFeed).performClick();
        Jobs.await(() -> shown(root, "Add cuisine"));
        Jobs.find(root, TextView.class, "Add cuisine").performClick();
        Jobs.await(() -> shown(root, "Italian"));
        // The cuisine's TextView is not itself clickable, so clickRow climbs to the enclosing list
        // row and clicks that.
        clickRow(Jobs.find(root, TextView.class, "Italian"));
        // The wait needs the picked cuisine back on the filter screen and the apply button both
        // present and shown; findViewById returns null while the screens are swapping.
        Jobs.await(() -> shown(root, "Italian") && root.findViewById(R.id.btn_apply_filters) != null
                && root.findViewById(R.id.btn_apply_filters).isShown());
        root.findViewById(R.id.btn_apply_filters).performClick();

        Jobs.await(() -> shown(root, "Trattoria del Ponte") && !shown(root, "Le Petit Bistrot"));
        // Applying stores exactly one cuisine in FilterManager, which is what the banner below
        // clears.
        assertEquals(1, FilterManager.getCuisineList().size());
        View banner = root.findViewById(R.id.filterBanner);
        Jobs.await(() -> banner.getVisibility() == View.VISIBLE);

        // A tap on the banner removes the filter: both restaurants come back and the stored
        // cuisine list is empty again.
        banner.performClick();
        Jobs.await(() -> shown(root, "Le Petit Bistrot") && shown(root, "Trattoria del Ponte"));
        assertTrue(FilterManager.getCuisineList().isEmpty());
    }

    @Test
    public void cuisinePickedOnTheProfileFilterScreenNarrowsTheOwnLog() {
        Profile me = Jobs.signUp("Melog");
        post("Italian plate", "rest-trattoria-ponte", 1);
        post("French plate", "rest-petit-bistrot", 2);
        // No tab is clicked here, so the test relies on the screen the activity opens on listing
        // the user's own posts.
        MainActivity main = startMain(me);
        View root = main.getWindow().getDecorView();
        Jobs.await(() -> shown(root, "Le Petit Bistrot") && shown(root, "Trattoria del Ponte"));

        // The profile's action icon opens the same filter flow as the feed's, and the pick must
        // narrow the own log instead of the feed.
        root.findViewById(R.id.ivRightActionProfile).performClick();
        Jobs.await(() -> shown(root, "Add cuisine"));
        Jobs.find(root, TextView.class, "Add cuisine").performClick();
        Jobs.await(() -> shown(root, "French"));
        clickRow(Jobs.find(root, TextView.class, "French"));
        Jobs.await(() -> shown(root, "French") && root.findViewById(R.id.btn_apply_filters) != null
                && root.findViewById(R.id.btn_apply_filters).isShown());
        root.findViewById(R.id.btn_apply_filters).performClick();

        Jobs.await(() -> shown(root, "Le Petit Bistrot") && !shown(root, "Trattoria del Ponte"));
    }

    @Test
    public void cuisinesPickedOnTheFeedFilterScreenFollowItsAddRowInTheOrderPicked() {
        Profile viewer = Jobs.signUp("Viccuisines");
        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flFeedTab).performClick();
        // The viewer has no posts and no other text to wait for, so the wait is on the filter icon
        // itself being shown.
        Jobs.await(() -> root.findViewById(R.id.ivRightActionFeed) != null && root.findViewById(R.id.ivRightActionFeed).isShown());
        root.findViewById(R.id.ivRightActionFeed).performClick();

        // The list is mutable and starts with the add row; each round appends the cuisine just
        // picked, so after Italian then French it reads [Add cuisine, Italian, French].
        List<String> expected = new ArrayList<>(Arrays.asList("Add cuisine"));
        for (String cuisine : new String[]{"Italian", "French"}) {
            Jobs.await(() -> shown(root, "Add cuisine"));
            Jobs.find(root, TextView.class, "Add cuisine").performClick();
            // The enhanced-for variable is effectively final, so the lambdas can capture it for
            // each round.
            Jobs.await(() -> shown(root, cuisine));
            clickRow(Jobs.find(root, TextView.class, cuisine));
            // FiltersFragment being current with a "Cuisine" header shown means the picker has
            // closed and the filter screen is laid out again.
            Jobs.await(() -> current(main) instanceof FiltersFragment && current(main).getView() != null
                    && shown(current(main).getView(), "Cuisine"));
            expected.add(cuisine);
            // The whole section is compared, so order of picking and the absence of duplicate rows
            // are both checked.
            assertEquals(expected, cuisineRows(current(main).getView()));
        }
    }

    @Test
    public void exploreTabListsTrendingPostsAndATagChipNarrowsThem() {
        // The nanoTime suffix makes this run's tag distinct from any tag posted before, so its
        // chip stands for exactly the three posts below.
        String tag = "jbtrend" + System.nanoTime();
        Jobs.signUp("Trendy");
        // Three posts carry the tag, the count the grid must show after the chip is tapped.
        for (int i = 0; i < 3; i++) post("Lunch #" + tag, "rest-golden-dragon", 4);
        Profile viewer = Jobs.signUp("Victrend");
        Jobs.deviceAt(48.8566, 2.3522); // in Paris
        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flLogTab).performClick();
        Jobs.await(() -> Jobs.find(root, TabLayout.class, null) != null);
        // Explore is one page of the TabLayout found under the log tab.
        selectTab(root, "Explore");

        RecyclerView chips = (RecyclerView) root.findViewById(R.id.rvTrendingFilters);
        // The grid is awaited first, then the chip list, since the chip can only be located once
        // the adapter holds data.
        Jobs.await(() -> !trendingPosts(root).isEmpty());
        Jobs.await(() -> chips.isShown() && chipIndex(chips, "#" + tag) >= 0);
        // The index comes from adapter data, not from laid-out views, so it also covers chips that
        // are off screen.
        int chip = chipIndex(chips, "#" + tag);
        // findViewHolderForAdapterPosition returns null for positions not laid out, so the chip is
        // scrolled into view and awaited before it is clicked.
        chips.scrollToPosition(chip);
        Jobs.await(() -> chips.findViewHolderForAdapterPosition(chip) != null);
        chips.findViewHolderForAdapterPosition(chip).itemView.performClick();

        // After the tap the grid holds exactly the three tagged posts, each by the author who
        // posted them.
        Jobs.await(() -> trendingPosts(root).size() == 3);
        for (Post p : trendingPosts(root)) assertEquals("Trendy Tester", p.getUser().getFullName());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default screen
    public void surpriseMeCardTapOpensDetailsSwipeRightAddsToTheWishListAndSwipeLeftDeclines() {
        Jobs.signUp("Cardauthor");
        post("Tacos", "rest-taqueria-sol", 6);
        post("Burrito", "rest-taqueria-sol", 6);
        post("Quesadilla", "rest-taqueria-sol", 6);
        Profile viewer = Jobs.signUp("Viccards");
        // The viewer's radius is set to 965 through the profile API, the same value the radius
        // dialog test expects to be stored; the text/plain body carries it and the second argument
        // is null.
        api().getProfileApiService().updateProfileRadiusAndVisibility(
                RequestBody.create(MediaType.parse("text/plain"), "965"), null).toBlocking().first();
        // deviceAt returns the Location it placed the device at, which is kept so exploreTitles
        // can later ask the server for cards at the same spot.
        Location camden = Jobs.deviceAt(51.5390, -0.1426); // only these cards are near
        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flLogTab).performClick();
        // The one-element array lets the lambda store the stack it found and then read its top
        // view in the same condition.
        CardStack[] stack = new CardStack[1];
        Jobs.await(() -> (stack[0] = Jobs.find(root, CardStack.class, null)) != null && stack[0].getTopView() != null);

        // A touch on the top card opens the detail fragment, which must show a non-empty
        // restaurant name.
        Jobs.touch(stack[0].getTopView());
        Jobs.await(() -> current(main) instanceof ExploreDetailFragment);
        assertTrue(((TextView) current(main).getView().findViewById(R.id.tvRestaurantName)).getText().length() > 0);
        // Back returns to the card stack; the stack is awaited again because the view may be
        // rebuilt on return.
        main.onBackPressed();
        Jobs.await(() -> Jobs.find(root, CardStack.class, null) != null && Jobs.find(root, CardStack.class, null).getTopView() != null);

        // The stack is found anew after going back instead of reusing the earlier instance.
        CardStack cards = Jobs.find(root, CardStack.class, null);
        // The title is read before the like, because the card leaves the top of the stack once it
        // is liked.
        String title = ((TextView) cards.getTopView().findViewById(R.id.tvPhotoTitle)).getText().toString();
        // A finger on the like button where its word shows.
        Jobs.touch(Jobs.find(root.findViewById(R.id.llBtnContainer), TextView.class, main.getString(R.string.label_wow)));
        Jobs.await(() -> wishList().size() == 1);
        // Objects.toString with "" maps a null server title to the empty string, matching what the
        // TextView would hold.
        assertEquals(title, Objects.toString(wishList().get(0).getPicture().getTitle(), ""));

        // A finger drags the next card to the right, the last one to the left.
        Jobs.drag(cards.getTopView(), 150, 0);
        Jobs.await(() -> wishList().size() == 2);
        // A negative drag swipes the last card left; the server's explore list at the same spot
        // ending empty shows all three cards were handled.
        Jobs.drag(cards.getTopView(), -150, 0);
        Jobs.await(() -> exploreTitles(camden).isEmpty());
        // The wish list still has two entries, so declining did not add the third card.
        assertEquals(2, wishList().size());
    }

    @Test
    public void radiusTypedInTheExploreRadiusDialogIsSavedInMeters() {
        Profile viewer = Jobs.signUp("Vicradius");
        Jobs.deviceAt(48.8566, 2.3522); // in Paris
        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flLogTab).performClick();
        // The toolbar action icon appears on the log tab and opens the radius dialog.
        Jobs.await(() -> main.getToolbarActionIcon().isShown());
        main.getToolbarActionIcon().performClick();

        // dialogView is null until the latest dialog is showing, so this waits for the dialog to
        // open.
        Jobs.await(() -> dialogView(main) != null);
        EditText field = dialogView(main).findViewById(R.id.etRadius);
        field.setText("."); // the first key of ".5"
        field.append("5");
        // The Done editor action is what submits the typed value, with no button press.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The server's profile is polled until its radius is 965, the stored form of the ".5"
        // typed above.
        Jobs.await(() -> api().getProfileApiService().getProfile().toBlocking().first().getRadius() == 965);
    }

    @Test
    public void wishListShowsAcceptedPlacesDeletesOneThenAll() {
        Jobs.signUp("Wishauthor");
        Post a = post("Carbonara", "rest-trattoria-ponte", 1);
        Post b = post("Onion soup", "rest-petit-bistrot", 2);
        Profile viewer = Jobs.signUp("Vicwish");
        // Both recommendations are accepted through the API as the viewer, so the wish list
        // already has two entries when the screen opens.
        accept(a);
        accept(b);
        Jobs.deviceAt(48.8566, 2.3522); // in Paris
        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flLogTab).performClick();
        Jobs.await(() -> main.getIvRightToolbarActionExplore().isShown());
        // The explore toolbar's right icon opens the wish list, awaited until both restaurants and
        // a delete button show.
        main.getIvRightToolbarActionExplore().performClick();
        Jobs.await(() -> root.findViewById(R.id.tvDeleteBtn) != null && shown(root, "Trattoria del Ponte") && shown(root, "Le Petit Bistrot"));

        View row = Jobs.find(root, TextView.class, "Le Petit Bistrot");
        while (row.findViewById(R.id.tvDeleteBtn) == null) row = (View) row.getParent();
        row.findViewById(R.id.tvDeleteBtn).performClick();
        Jobs.await(() -> wishList().size() == 1);
        // The remaining entry is checked by restaurant name, so the right one was deleted.
        assertEquals("Trattoria del Ponte", wishList().get(0).getPicture().getRestaurant().getName());

        main.getRightToolbarActionText().performClick(); // Edit
        // Remove all asks for confirmation; ShadowDialog.getLatestDialog returns the most recently
        // created dialog, and its positive button confirms.
        root.findViewById(R.id.tvRemoveAll).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wish list must be empty on the server and its last restaurant gone from the screen.
        Jobs.await(() -> wishList().isEmpty() && !shown(root, "Trattoria del Ponte"));
    }

    @Test
    public void searchFindsPeoplePlacesAndTaggedPosts() {
        // The unique tag keeps the tag search from matching posts that carry a tag posted before.
        String tag = "jbsearch" + System.nanoTime();
        Profile zorba = Jobs.signUp("Zorbasearch");
        post("Sushi #" + tag + " tonight", "rest-sakura-sushi", 3);
        Profile viewer = Jobs.signUp("Vicsearch");
        follow(zorba.getId());
        Jobs.deviceAt(48.8566, 2.3522); // in Paris
        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();

        // A tag tapped in the middle of a post's text opens the tag search with the posts that carry it.
        root.findViewById(R.id.flFeedTab).performClick();
        Jobs.await(() -> shown(root, "Sushi #" + tag + " tonight"));
        TextView text = Jobs.find(root, TextView.class, "Sushi #" + tag + " tonight");
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // The tag results live in a child page of MainSearchFragment, so the child fragments are
        // searched for a SearchTagFragment that lists the tagged post's restaurant.
        Jobs.await(() -> current(main) instanceof MainSearchFragment && current(main).getChildFragmentManager().getFragments()
                .stream().anyMatch(page -> page instanceof SearchTagFragment && shown(page.getView(), "Sakura Sushi")));

        root.findViewById(R.id.flLogTab).performClick();
        Jobs.await(() -> main.getExploreSearchView().isShown());
        main.getExploreSearchView().performClick();
        Jobs.await(() -> main.getSearchEditText().isShown());

        // Typing a handle into the search field finds the person by full name.
        main.getSearchEditText().setText("Zorbasearch");
        Jobs.await(() -> shown(root, "Zorbasearch Tester"));

        // The Places tab searches restaurants, checked by typing part of a restaurant name.
        selectTab(root, "Places");
        main.getSearchEditText().setText("Sakura");
        Jobs.await(() -> shown(root, "Sakura Sushi"));

    }

    // ------------------------------------------------------------------ rules the jobs rest on

    @Test
    public void storedPlaceAndDateFiltersTravelOnTheFeedRequest() {
        Profile ann = Jobs.signUp("Annstored");
        // This post gets a fixed publish time well in the past, so the date-from filter below
        // excludes it.
        post("Old Paris lunch", "rest-trattoria-ponte", 1, "2020-01-15T12:00:00+0000");
        post("Lyon lunch", "rest-bouchon-lyonnais", 2);
        post("New Paris lunch", "rest-petit-bistrot", 2);
        Profile viewer = Jobs.signUp("Vicstored");
        follow(ann.getId());
        // The first autocomplete result for "Paris" from the location API is stored as a place
        // filter before the activity starts.
        FilterManager.addPlace(api().getLocationApiService().getAutoCompletesForPlace("Paris").toBlocking().first().getData().get(0));
        // Date-from is set 86,400,000 ms (24 hours) before now, so the old post fails the date
        // rule and the Lyon post fails the place rule.
        FilterManager.setTime(new Date(System.currentTimeMillis() - 86_400_000L), FilterManager.DATE_FROM_KEY);

        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flFeedTab).performClick();

        // Only Le Petit Bistrot passes both stored filters.
        Jobs.await(() -> shown(root, "Le Petit Bistrot"));
        assertNull(Jobs.find(root, TextView.class, "Bouchon Lyonnais"));
        assertNull(Jobs.find(root, TextView.class, "Trattoria del Ponte"));
        // The banner is visible because filters were stored before the feed first loaded.
        assertEquals(View.VISIBLE, root.findViewById(R.id.filterBanner).getVisibility());
    }

    @Test
    public void onlyTheNearMePageSendsThePositionSoItListsTheNearestPostFirst() {
        Profile ann = Jobs.signUp("Annnear");
        // The Berlin post comes first and the Paris post second, so the main page, newest first,
        // lists Paris on top.
        post("Berlin burger", "rest-burger-werk", 8);
        post("Paris pasta", "rest-trattoria-ponte", 1);
        Profile viewer = Jobs.signUp("Vicnear");
        follow(ann.getId());
        Jobs.deviceAt(52.52, 13.405); // in Berlin

        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flFeedTab).performClick();
        Jobs.await(() -> feedRestaurants(main, false).size() == 2);
        assertEquals("Trattoria del Ponte", feedRestaurants(main, false).get(0)); // newest first

        // Switching to the near-me page should reorder by distance from the device in Berlin.
        selectTab(root, "NearMe");
        // The page lists again once the device's position reaches the app: then the nearest comes first.
        Jobs.await(() -> feedRestaurants(main, true).equals(Arrays.asList("Burger Werk", "Trattoria del Ponte")));
    }

    @Test
    public void surpriseMeWithNothingNearbySaysSo() {
        Profile viewer = Jobs.signUp("Vicnowhere");
        // No explore cards exist at this position, so the empty state is shown instead of cards.
        Jobs.deviceAt(0, -30); // at sea
        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flLogTab).performClick();

        Jobs.await(() -> shown(root, "Nothing found nearby"));
        // The card stack view must be absent rather than just empty.
        assertNull("the card stack is hidden", Jobs.find(root, CardStack.class, null));
    }

    @Test
    public void swipeLeftDeclinesTheCardWhichLeavesTheWishListAndTheStack() {
        Jobs.signUp("Curryauthor");
        // nanoTime in the text makes the card's title unique, so indexOf below finds only this
        // card.
        post("Curry " + System.nanoTime(), "rest-curry-house", 5);
        Profile viewer = Jobs.signUp("Vicdecline");
        api().getProfileApiService().updateProfileRadiusAndVisibility(
                RequestBody.create(MediaType.parse("text/plain"), "965"), null).toBlocking().first();
        Location brickLane = Jobs.deviceAt(51.5210, -0.0717);
        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flLogTab).performClick();
        CardStack[] stack = new CardStack[1];
        Jobs.await(() -> (stack[0] = Jobs.find(root, CardStack.class, null)) != null && stack[0].getTopView() != null);
        // The title is read before the decline, because afterwards the card leaves the stack.
        String title = ((TextView) stack[0].getTopView().findViewById(R.id.tvPhotoTitle)).getText().toString();

        // The remove button declines the top card without any drag.
        root.findViewById(R.id.ivRemove).performClick();

        // Once the server's explore list at the same spot no longer holds the title, the decline
        // has been recorded.
        Jobs.await(() -> exploreTitles(brickLane).indexOf(title) < 0);
        // Declining adds nothing to the wish list.
        assertTrue(wishList().isEmpty());
    }

    @Test
    public void searchWithNoTextListsTheImportantPeople() {
        Profile viewer = Jobs.signUp("Vicimportant");
        MainActivity main = startMain(viewer);
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.flLogTab).performClick();
        Jobs.await(() -> main.getExploreSearchView().isShown());
        // The search view is opened without typing, which lists the important people.
        main.getExploreSearchView().performClick();

        Jobs.await(() -> shown(root, "Anna Martin")); // the seed's important user
        // A second seeded person is absent, so the empty search lists only the important ones, not
        // everyone.
        assertNull(Jobs.find(root, TextView.class, "Ben Clarke"));
    }

    // ------------------------------------------------------------------ helpers

    private static ServiceManager api() {
        // Every helper goes through the same service manager the app gets from ApplicationState.
        return ApplicationState.getApiManager();
    }

    /** Posts one photo with the text as the current user, as the create-post screen does (upload, then publish). */
    private static Post post(String text, String placeId, long categoryId) {
        // publishedAt is null here; only the stored-filter test passes a time of its own.
        return post(text, placeId, categoryId, null);
    }

    /**
     * Posting takes two blocking calls: upload the PNG to get an ImageId, then create a post whose
     * picture references that id.
     */
    private static Post post(String text, String placeId, long categoryId, String publishedAt) {
        RequestBody photo = RequestBody.create(MediaType.parse("image/png"), Jobs.PNG);
        ImageId id = api().getPicturesApiService()
                .uploadPicture(MultipartBody.Part.createFormData("avatar", "photo.png", photo)).toBlocking().first();
        // The text is used both as the picture title and as the description content.
        UploadPicture picture = new UploadPicture();
        picture.setId(id.getId());
        picture.setTitle(text);
        MentionsAttributes description = new MentionsAttributes();
        description.setContent(text);
        // An empty attribute list means the description carries no mentions.
        description.setAttrs(new ArrayList<>());
        CreatePostBody body = new CreatePostBody();
        body.getPictures().add(picture);
        body.setMentionsAttributes(description);
        // The created post is returned so tests such as the wish-list one can accept its first
        // picture.
        return api().getPostApiService().createPost(body, publishedAt, true, placeId, categoryId, null, 0)
                .toBlocking().first();
    }

    private static void follow(long userId) {
        // toBlocking().first() waits for the follow to finish, so the next step already sees it.
        api().getFollowsApiService().followUser(userId).toBlocking().first();
    }

    private static List<Long> followees() {
        List<Long> ids = new ArrayList<>();
        // Only page 1 of the followee list is read, which holds the few follows these tests make.
        for (User u : api().getFollowsApiService().getFollows("followees", null, 1).toBlocking().first().getData()) {
            ids.add(u.getId());
        }
        return ids;
    }

    private static boolean shown(View root, String text) {
        // True when Jobs.find locates a TextView with the given text under root; used as the usual
        // await condition.
        return Jobs.find(root, TextView.class, text) != null;
    }

    /** Clicks the nearest clickable view holding the given one (a list row). */
    private static void clickRow(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        // The loop assumes some ancestor is clickable.
        view.performClick();
    }

    /** The texts of the filter screen's cuisine section rows, top first (the rows after the "Cuisine" header, up to the next one). */
    private static List<String> cuisineRows(View filters) {
        // getChildCount and getChildAt cover only rows currently laid out, so rows scrolled out of
        // view are not read.
        RecyclerView list = filters.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        boolean inSection = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows without a tv_title view fall back to the first TextView Jobs.find returns for
            // them.
            TextView text = row.findViewById(R.id.tv_title) != null ? row.findViewById(R.id.tv_title) : Jobs.find(row, TextView.class, null);
            boolean header = row.getId() == R.id.tvSectionHeader;
            // Each header sets inSection: "Cuisine" turns it on, any other header turns it off, so
            // headers [Cuisine, Add cuisine, Italian, another header, X] yield [Add cuisine,
            // Italian].
            if (header) inSection = "Cuisine".contentEquals(text.getText());
            else if (inSection) rows.add(text.getText().toString());
        }
        return rows;
    }

    private static void accept(Post post) {
        // The first picture of the post is accepted, which puts that place on the current user's
        // wish list.
        api().getExploreApiService().createNewFavoriteFromRecommend(post.getPictures().get(0).getId(), "accepted")
                .toBlocking().first();
    }

    private static List<Recommendation> wishList() {
        // Only page 1 of the recommendations is read, with null for the other two arguments.
        return api().getExploreApiService().getUserRecommendations(null, null, 1).toBlocking().first().getData();
    }

    private static Fragment current(MainActivity main) {
        // Returns null when no fragment is in the main container, which callers guard against with
        // instanceof.
        return main.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer);
    }

    private static View dialogView(MainActivity main) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is still showing, so an await on it waits for a
        // dialog actually on screen.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    private static void selectTab(View root, String title) {
        TabLayout tabs = Jobs.find(root, TabLayout.class, null);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose text matches is selected, with no early exit; if none matches,
            // nothing is selected.
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // The condition is true at once, so this call exists only for what Jobs.await itself does
        // before checking it.
        Jobs.await(() -> true);
    }

    /** The posts the trending grid shows. */
    private static List<Post> trendingPosts(View view) {
        // A depth-first search for the RecyclerView whose adapter is a TrendingsAdapter; null data
        // becomes an empty list so callers can test isEmpty.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof TrendingsAdapter) {
            List<Post> data = ((TrendingsAdapter) ((RecyclerView) view).getAdapter()).getData();
            return data == null ? new ArrayList<>() : data;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                List<Post> found = trendingPosts(((ViewGroup) view).getChildAt(i));
                // An empty result from one branch does not stop the search, so the first non-empty
                // grid found wins.
                if (!found.isEmpty()) return found;
            }
        }
        return new ArrayList<>();
    }

    /** The restaurant names of the posts on the feed page (the near-me one or the main one), top first. */
    private static List<String> feedRestaurants(MainActivity main, boolean nearMe) {
        List<String> names = new ArrayList<>();
        // An empty list is returned off the feed fragment, so an await on a size keeps polling
        // until the feed is current.
        if (!(current(main) instanceof FeedMainFragment)) return names;
        for (Fragment page : current(main).getChildFragmentManager().getFragments()) {
            // Pages are matched by their IS_NEAR_ME_KEY argument; pages without arguments or
            // without a view are skipped, and names from all matching pages are joined.
            if (page.getArguments() == null || page.getArguments().getBoolean("IS_NEAR_ME_KEY") != nearMe || page.getView() == null) continue;
            RecyclerView list = page.getView().findViewById(R.id.rvData);
            for (FeedItem item : ((PostAdapter) list.getAdapter()).getData()) {
                // Possible-friends banner items and non-post items are skipped, so only
                // restaurants of real posts are listed.
                if (!item.isPossibleBanner() && item.isPost()) names.add(item.getPost().getRestaurant().getName());
            }
        }
        return names;
    }

    private static List<String> exploreTitles(Location at) {
        List<String> titles = new ArrayList<>();
        // The explore list is asked for directly at the given coordinates, so it reflects the
        // server's state rather than the cards on screen.
        for (RandomExploreImage image : api().getExploreApiService().getExplores(at.getLatitude(), at.getLongitude())
                .toBlocking().first().getData()) {
            titles.add(image.getTitle());
        }
        return titles;
    }

    private static int chipIndex(RecyclerView chips, String name) {
        List<TrendingFilterItem> items = ((TrendingFilterAdapter) chips.getAdapter()).getData();
        // Null adapter data is treated as no chips, giving -1.
        for (int i = 0; items != null && i < items.size(); i++) {
            if (name.equals(items.get(i).getName())) return i;
        }
        return -1;
    }

    /** MainActivity as the sign-in and splash screens start it. */
    private static MainActivity startMain(Profile profile) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class);
        // The profile travels as the PROFILE_KEY extra.
        intent.putExtra(MainActivity.PROFILE_KEY, profile);
        MainActivity main = Jobs.start(MainActivity.class, intent);
        // The always-true condition means this call exists only for what Jobs.await itself does
        // before returning.
        Jobs.await(() -> true);
        return main;
    }
}
