/*
 * Centralizes screen changes for a single-container activity: each navigateTo helper builds its
 * destination fragment from its arguments and hands it to a navigateBase variant, which replaces
 * the content of flFragmentContainer. The fragment-based helpers go through the private
 * navigateBase, so each of those moves is recorded on the back stack and back returns to the
 * caller's screen. The activity overloads serve callers outside a fragment and differ in whether
 * they tag the fragment and whether they record the move. The Play Store method stands apart: it
 * opens the app's store listing, preferring the store app over the web page.
 */
package com.syritec.syritec.view.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.FavoritePlace;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.RandomExploreImage;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.fragment.OtherFollowersFragment;
import com.syritec.syritec.view.fragment.OtherMainProfileFragment;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.calendar.CalendarFragment;
import com.syritec.syritec.view.fragment.comment.PhotoCommentsFragment;
import com.syritec.syritec.view.fragment.comment.PostCommentsFragment;
import com.syritec.syritec.view.fragment.comment.ReplyFragment;
import com.syritec.syritec.view.fragment.comment.RestCommentsFragment;
import com.syritec.syritec.view.fragment.cuisine.SelectCuisineFragment;
import com.syritec.syritec.view.fragment.explore.ExploreDetailFragment;
import com.syritec.syritec.view.fragment.explore.RecommendationsFragment;
import com.syritec.syritec.view.fragment.feed.PostDetailFragment;
import com.syritec.syritec.view.fragment.filters.FiltersFragment;
import com.syritec.syritec.view.fragment.filters.ProfileFiltersFragment;
import com.syritec.syritec.view.fragment.me.EditProfileFragment;
import com.syritec.syritec.view.fragment.me.FindFriendsMainFragment;
import com.syritec.syritec.view.fragment.me.HelpSupportFragment;
import com.syritec.syritec.view.fragment.me.MeFollowersFragment;
import com.syritec.syritec.view.fragment.me.MeFollowingsFragment;
import com.syritec.syritec.view.fragment.me.favorite.FavoriteMainFragment;
import com.syritec.syritec.view.fragment.me.invite.FacebookInviteFragment;
import com.syritec.syritec.view.fragment.me.invite.PossibleFriendsFragment;
import com.syritec.syritec.view.fragment.me.settings.MainSettingsFragment;
import com.syritec.syritec.view.fragment.me.settings.NotificationSettingsFragment;
import com.syritec.syritec.view.fragment.me.settings.PickLocationFragment;
import com.syritec.syritec.view.fragment.restuarant.RestaurantDetailFragment;
import com.syritec.syritec.view.fragment.restuarant.WorkHoursFragment;
import com.syritec.syritec.view.fragment.search.MainSearchFragment;
import com.syritec.syritec.view.fragment.share.InboxFragment;
import com.syritec.syritec.view.fragment.share.SelectFriendsFragment;
import com.syritec.syritec.view.fragment.share.SharePostFragment;
import com.syritec.syritec.view.fragment.trending.MainTrendingScreenFragment;
import com.syritec.syritec.view.fragment.trending.TrendingPostsFragment;
import com.syritec.syritec.view.fragment.vote.CoolVoteFragment;
import com.syritec.syritec.view.fragment.vote.SyritecVoteFragment;

import java.util.List;

public class FragmentNavigator
{
    /**
     * Runs the transaction on the activity hosting fromFrag, so fromFrag must still be attached;
     * otherwise getActivity() returns null and this line throws. The destination's simple class
     * name serves as both its tag and its back-stack entry name. commit() is applied
     * asynchronously and throws IllegalStateException if the activity has already saved its state.
     */
    private static void navigateBase(BaseFragment fromFrag, BaseFragment toFrag)
    {
        fromFrag.getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.flFragmentContainer, toFrag, toFrag.getClass().getSimpleName()
                ).addToBackStack(toFrag.getClass().getSimpleName())
                .commit();
    }

    /**
     * Same transaction as the private overload, for callers holding an activity instead of a
     * fragment; the entry is pushed on the back stack under the destination's simple class name.
     */
    public static void navigateBase(BaseActivity activity, BaseFragment toFrag)
    {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.flFragmentContainer, toFrag, toFrag.getClass().getSimpleName()
                ).addToBackStack(toFrag.getClass().getSimpleName())
                .commit();
    }

    /**
     * Replaces the content without a back-stack entry, so back does not bring the replaced
     * fragment back; the destination is still tagged by class name and can be looked up by that
     * name.
     */
    public static void navigateBaseWithoutBackStack(BaseActivity activity, BaseFragment toFrag)
    {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.flFragmentContainer, toFrag, toFrag.getClass().getSimpleName()
                ).commit();
    }

    /**
     * Neither tags the destination nor records the switch, so the fragment cannot be found by tag
     * and back does not undo the switch.
     */
    public static void navigateToTopNavigationsFragment(BaseActivity activity, BaseFragment toFrag)
    {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.flFragmentContainer, toFrag)
                .commit();
    }

    public static void navigateToOtherUserScreen(BaseFragment baseFragment, User user)
    {
        navigateBase(baseFragment, OtherMainProfileFragment.newInstance(user));
    }

    public static void navigateToOtherFollowersFollowingsScreen(BaseFragment baseFragment,
                                                                Long userId,
                                                                boolean isFollowing)
    {
        navigateBase(baseFragment, OtherFollowersFragment.newInstance(userId, isFollowing));
    }

    public static void navigateToMeFollowers(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new MeFollowersFragment());
    }

    public static void navigateToMeFollowings(BaseFragment baseFragment, boolean isFollowing)
    {
        // Passes the fixed id -1L instead of a real user id, together with the isFollowing flag.
        navigateBase(baseFragment, MeFollowingsFragment.newInstance(-1L, isFollowing));
    }

    public static void navigateToEditProfile(BaseFragment baseFragment, Profile profile)
    {
        // Passes the calling fragment to EditProfileFragment's factory along with the profile.
        navigateBase(baseFragment, EditProfileFragment.newInstance(profile, baseFragment));
    }

    public static void navigateToInviteFriends(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, FindFriendsMainFragment.newInstance());
    }

    public static void navigateToInviteFriendsFromFindBanner(BaseFragment baseFragment)
    {
        // Opens the same FindFriendsMainFragment as navigateToInviteFriends, but through the
        // factory overload that takes a boolean, here true.
        navigateBase(baseFragment, FindFriendsMainFragment.newInstance(true));
    }

    public static void navigateToFacebookFriends(BaseActivity activity)
    {
        // Starts from an activity rather than a fragment, so it uses the public navigateBase
        // overload; the move still goes on the back stack.
        navigateBase(activity, FacebookInviteFragment.newInstance());
    }

    public static void navigateToHelpAndSupport(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new HelpSupportFragment());
    }

    public static void navigateToPossibleFriends(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new PossibleFriendsFragment());
    }

    public static void navigateToFavoritePlaces(BaseFragment baseFragment)
    {
        // Builds FavoriteMainFragment with its no-argument constructor, while navigateToFavorite
        // below goes through newInstance with an explicit type.
        navigateBase(baseFragment, new FavoriteMainFragment());
    }

    public static void navigateToFavorite(BaseFragment baseFragment, int favoriteFragmentType)
    {
        navigateBase(baseFragment, FavoriteMainFragment.newInstance(favoriteFragmentType));
    }

    public static void navigateToPostDetail(BaseFragment baseFragment, Post post)
    {
        navigateBase(baseFragment, PostDetailFragment.newInstance(post));
    }

    public static void navigateToPostComments(BaseFragment baseFragment, Long postId)
    {
        navigateBase(baseFragment, PostCommentsFragment.newInstance(postId));
    }

    public static void navigateToRestComments(BaseFragment baseFragment, Long restId)
    {
        navigateBase(baseFragment, RestCommentsFragment.newInstance(restId));
    }

    public static void navigateToPhotoComments(BaseFragment baseFragment, Long photoId)
    {
        navigateBase(baseFragment, PhotoCommentsFragment.newInstance(photoId));
    }

    /**
     * The three reply helpers take the same comment id, user id and username and differ only in
     * the ReplyFragment factory they call: post, photo or restaurant.
     */
    public static void navigateToReplyUserComment(BaseFragment baseFragment, Long commentId, Long userId, String username)
    {
        navigateBase(baseFragment, ReplyFragment.newInstancePost(commentId, userId, username));
    }

    public static void navigateToReplyUserCommentPhoto(BaseFragment baseFragment, Long commentId, Long userId, String username)
    {
        navigateBase(baseFragment, ReplyFragment.newInstancePhoto(commentId, userId, username));
    }

    public static void navigateToReplyUserCommentRest(BaseFragment baseFragment, Long commentId, Long userId, String username)
    {
        navigateBase(baseFragment, ReplyFragment.newInstanceRest(commentId, userId, username));
    }

    public static void navigateToPostSyritecList(BaseFragment baseFragment, Long postId)
    {
        navigateBase(baseFragment, SyritecVoteFragment.newInstance(postId));
    }

    public static void navigateToPostCoolList(BaseFragment baseFragment, Long postId)
    {
        navigateBase(baseFragment, CoolVoteFragment.newInstance(postId));
    }

    /**
     * Overloaded by argument type: this one takes a Restaurant and the next takes a FavoritePlace,
     * and both open RestaurantDetailFragment through the matching factory.
     */
    public static void navigateToRestaurantDetails(BaseFragment baseFragment, Restaurant restaurant)
    {
        navigateBase(baseFragment, RestaurantDetailFragment.newInstance(restaurant));
    }

    public static void navigateToRestaurantDetails(BaseFragment baseFragment, FavoritePlace place)
    {
        navigateBase(baseFragment, RestaurantDetailFragment.newInstance(place));
    }

    public static void navigateToRestaurantWorhHours(BaseFragment baseFragment, Restaurant restaurant)
    {
        navigateBase(baseFragment, WorkHoursFragment.newInstance(restaurant));
    }

    public static void navigateToPickPlace(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new PickLocationFragment());
    }

    public static void navigateToMainSettings(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new MainSettingsFragment());
    }

    public static void navigateToNotificationsSettings(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new NotificationSettingsFragment());
    }

    public static void navigateToExploreDetails(BaseFragment baseFragment, RandomExploreImage image)
    {
        navigateBase(baseFragment, ExploreDetailFragment.newInstance(image));
    }

    public static void navigateToWishList(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new RecommendationsFragment());
    }

    public static void navigateToTrendings(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new TrendingPostsFragment());
    }

    public static void navigateToFilters(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new FiltersFragment());
    }

    public static void navigateToMeCalendar(BaseFragment baseFragment)
    {
        // Both calendar helpers pass false to CalendarFragment; this one gives no user id, while
        // navigateToOtherCalendar passes the id before the same false flag.
        navigateBase(baseFragment, CalendarFragment.newInstance(false));
    }

    public static void navigateToOtherCalendar(BaseFragment baseFragment, Long userId)
    {
        navigateBase(baseFragment, CalendarFragment.newInstance(userId, false));
    }

    public static void navigateToSelectCuisine(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new SelectCuisineFragment());
    }

    public static void navigateToSearch(BaseFragment baseFragment, String otherUserName , int type)
    {
        // The factory takes the arguments in the reverse order of this method: the type first,
        // then the other user's name.
        navigateBase(baseFragment, MainSearchFragment.newInstance(type, otherUserName));
    }

    public static void navigateToSharePost(BaseFragment baseFragment, Long postId)
    {
        // Opens SelectFriendsFragment with only the post id; navigateToSharePostWithComment
        // instead opens SharePostFragment with an array of ids plus the post id.
        navigateBase(baseFragment, SelectFriendsFragment.newInstance(postId));
    }

    public static void navigateToSharePostWithComment(BaseFragment baseFragment,
                                                      long[] ids,
                                                      Long postId)
    {
        navigateBase(baseFragment, SharePostFragment.newInstance(ids, postId));
    }

    public static void navigateToInboxScreen(BaseFragment baseFragment)
    {
        navigateBase(baseFragment, new InboxFragment());
    }

    public static void navigateToProfileFilterScreen(BaseFragment baseFragment, FilterState filterState)
    {
        navigateBase(baseFragment, ProfileFiltersFragment.newInstance(filterState));
    }

    public static void navigateToMainExploreScreen(BaseFragment baseFragment)
    {
        // Passes a fixed 0 to MainTrendingScreenFragment's factory rather than taking it as a
        // parameter.
        navigateBase(baseFragment, MainTrendingScreenFragment.newInstance(0));
    }

    public static void navigateToGooglePlayAppPage(Context context)
    {
        // Uses the running app's own package name, so the link targets this app's listing.
        final String appPackageName = context.getPackageName();
        final String PLAY_STORE_PACKAGE_NAME ="com.android.vending";
        String uri ="market://details?id=" + appPackageName;
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        //Check google play is available in device or not
        boolean marketFound = false;

        //find google play
        final List<ResolveInfo> otherApps = context.getPackageManager()
                .queryIntentActivities(rateIntent, 0);
        for (ResolveInfo otherApp: otherApps)
        {
            // look for Google Play application
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals(PLAY_STORE_PACKAGE_NAME))
            {
                ActivityInfo otherAppActivity = otherApp.activityInfo;

                // Pinning the intent to this component makes Android start the Play Store
                // directly, with no chooser and no chance for another store to take it.
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // NEW_TASK starts the store in its own task rather than the caller's;
                // RESET_TASK_IF_NEEDED lets Android reset an existing store task when bringing it
                // forward.
                rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                rateIntent.setComponent(componentName);
                context.startActivity(rateIntent);
                marketFound = true;
                // Stops at the first match so only one store activity is started.
                break;
            }
        }
        //if google play is not found, open the store page in a browser
        if(!marketFound)
        {
            // Runs when no Play Store activity matched, including when the match list was empty;
            // if no app can view https links either, startActivity throws
            // ActivityNotFoundException.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            context.startActivity(webIntent);
        }
    }
}
