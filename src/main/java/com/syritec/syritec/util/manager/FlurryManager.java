/*
 * Groups analytics event names and parameter values with static methods that take them.
 * TrackUptimeEvent pairs start and stop calls by event name, and TrackOneEvent sends single events
 * with optional parameters. Every method body here is empty, so each call returns at once with no
 * side effects and no required call order. The enums turn constants into the text used as
 * parameter values.
 */
package com.syritec.syritec.util.manager;

import java.util.Map;

public class FlurryManager {

	private static final String CURRENT_USER_ID = "userID";

	/**
	 * The nested EventName constants are the names these methods accept; the other-user variant
	 * also takes a user id.
	 */
	public static class TrackUptimeEvent {

		public static void trackEvent(String eventName) {
			return;
		}

		public static void stopTrackEvent(String eventName) {
			return;
		}

		public static void trackNoAuthEvent(String eventName) {
			return;
		}

		public static void trackEventOtherUser(String eventName, Long userId) {
			return;
		}

		/**
		 * Each constant's value is spelled exactly like its identifier, so renaming a constant
		 * also changes the string it carries.
		 */
		public interface EventName {
			String DetailedPostUptime = "DetailedPostUptime";
			String ProfileUptime = "ProfileUptime";
			String ProfileNearMeUptime = "ProfileNearMeUptime";
			String ProfileRecentUptime = "ProfileRecentUptime";
			String ProfileCalendarUptime = "ProfileCalendarUptime";
			String TrendingUptime = "TrendingUptime";
			String FeedFollowingUptime = "FeedFollowingUptime";
			String PostsFilterUptime = "PostsFilterUptime";
			String SearchPeopleUptime = "SearchPeopleUptime";
			String SearchCuisineUptime = "SearchCuisineUptime";
			String SearchRestaurantUptime = "SearchRestaurantUptime";
			String SearchTagUptime = "SearchTagUptime";
			String ExploreUptime = "ExploreUptime";
			String EditPhotoUptime = "EditPhotoUptime";
			String LoginUptime = "LoginUptime";
			String LogUptime = "LogUptime";
			String LogNearMeUptime = "LogNearMeUptime";
			String LogRecentUptime = "LogRecentUptime";
			String LogCalendarUptime = "LogCalendarUptime";
			String MainGalleryUptime = "MainGalleryUptime";
			String PhotoFiltersUptime = "PhotoFiltersUptime";
			String RestaurantUptime = "RestaurantUptime";
			String FavoritesUptime = "FavoritesUptime";
			String WishListUptime = "WishListUptime";
			String ReceivedPostsUptime = "ReceivedPostsUptime";
			String ActivitiesUptime = "ActivitiesUptime";
			String PossibleFriendsUptime = "PossibleFriendsUptime";
			String CalendarUptime = "CalendarUptime";
			String IntroUptime = "IntroUptime";
		}
	}

	/**
	 * The typed overloads take the enums declared below instead of free strings. Each enum exposes
	 * its text through getField, except ExploreSwipeDirection, which uses toString.
	 */
	public static class TrackOneEvent {

		public static void trackEventWithParams(String eventName, Map<String, String> params) {
		}

		public static void trackEventWithoutParams(String eventName) {
		}

		public static void trackPhotoSuggestionEvent(PhotoSuggestionsKind photoSuggestionsKind) {
		}

		public static void trackExploreSwipeEvent(ExploreSwipeDirection swipeDirection) {
		}

		public static void trackRateAlert(int position) {
		}

		public static void trackUserEvent(String eventName, Long userId) {
		}

		/**
		 * taggedFriendsCount is a String rather than a number, in line with the string-to-string
		 * params map that trackEventWithParams takes.
		 */
		public static void trackPostCreated(boolean includesPlace, String photoSource, String taggedFriendsCount, String source) {
		}

		public static void trackRestaurantEvent(String eventName, Long placeId) {
		}

		public static void trackCommentedEvent(CommentedTarget commentedTarget) {
		}

		public static void trackSearchEvent(SearchSourceKind searchSourceKind, String scope) {
		}

		/**
		 * There are two overloads of trackFilterEvent: one with a scope string and one with only
		 * the filter kind.
		 */
		public static void trackFilterEvent(FilterKind filterKind, String scope) {
		}

		public static void trackFilterEvent(FilterKind filterKind) {
		}

		public static void trackBannerUsedEvent(BannerKind bannerKind) {
		}

		/**
		 * getField returns the same text as the constant name; for example, SearchTag gives
		 * "SearchTag".
		 */
		public enum SearchSourceKind {
			SearchPeople("SearchPeople"),
			SearchTag("SearchTag"),
			SearchCuisine("SearchCuisine"),
			SearchRestaurant("SearchRestaurant");

			private String field;

			SearchSourceKind(String field) {
				this.field = field;
			}

			public String getField() {
				return field;
			}
		}

		/**
		 * Here the text can differ in case from the name: Show maps to "show", while used maps to
		 * "used".
		 */
		public enum PhotoSuggestionsKind {
			Show("show"),
			used("used");
			private String field;
			PhotoSuggestionsKind(String field) {
				this.field = field;
			}

			public String getField() {
				return field;
			}

		}

		/**
		 * This enum has no field; its text comes from toString, which lowercases the constant
		 * name, so left gives "left".
		 */
		public enum ExploreSwipeDirection {
			right, left;

			@Override
			public String toString() {
				return super.toString().toLowerCase();
			}
		}

		/**
		 * The field is assigned by the constructor, which is declared after getField; Post gives
		 * "Post".
		 */
		public enum CommentedTarget {

			Picture("Picture"),
			Post("Post"),
			Restaurant("Restaurant"),
			Reply("Reply");
			private String field;

			public String getField() {
				return field;
			}

			CommentedTarget(String field) {
				this.field = field;
			}
		}

		/**
		 * getField returns the constant name unchanged, for example "FindFriends".
		 */
		public enum BannerKind {
			FindFriends("FindFriends"),
			InviteFriends("InviteFriends");
			private String field;

			BannerKind(String field) {
				this.field = field;
			}

			public String getField() {
				return field;
			}
		}

		/**
		 * getField returns the constant name; for example, Distance gives "Distance".
		 */
		public enum FilterKind {
			Distance("Distance"),
			Time("Time"),
			City("City"),
			Cuisine("Cuisine");
			private String field;

			public String getField() {
				return field;
			}

			FilterKind(String field) {
				this.field = field;
			}
		}

		/**
		 * Every value equals its identifier. This set is separate from TrackUptimeEvent.EventName,
		 * so the same word can appear in both.
		 */
		public interface EventName {
			String Filter = "Filter";
			String PostCreated = "PostCreated";
			String PostShared = "PostShared";
			String RestaurantCalled = "RestaurantCalled";
			String RestaurantMapOpened = "RestaurantMapOpened";
			String RestaurantWebsiteOpened = "RestaurantWebsiteOpened";
			String PostFavorited = "PostFavorited";
			String PostDeleted = "PostDeleted";
			String RestaurantWorkingHoursOpened = "RestaurantWorkingHoursOpened";
			String PostVisibilityChanged = "PostVisibilityChanged";
			String RestaurantFavorited = "RestaurantFavorited";
			String Commented = "Commented";
			String Search = "Search";
			String PhotoSuggestionsOverlay = "PhotoSuggestionsOverlay";
			String CameraUsed = "CameraUsed";
			String PictureSyritec = "PictureSyritec";
			String RateAppAlert = "RateAppAlert";
			String RateAppSelected = "RateAppSelected";
			String FeedbackSelected = "FeedbackSelected";
			String ExploreCardSwiped = "ExploreCardSwiped";
			String TermsOfUseSelected = "TermsOfUseSelected";
			String PrivacyPolicySelected = "PrivacyPolicySelected";
			String ResetTutorialSelected = "ResetTutorialSelected";
			String LoggedOut = "LoggedOut";
			String LoggedIn = "LoggedIn";
			String UserUnfollowed = "UserUnfollowed";
			String UserFollowed = "UserFollowed";
			String BannerUsed = "BannerUsed";
		}


	}


}
