/*
 * Relative path templates for the HTTP API, collected as string constants. Without a leading slash
 * each resolves under the base URL's path, and each brace segment such as {id} is a placeholder
 * that Retrofit fills from a @Path argument of the same name. Several constants hold identical
 * strings; they are separate fields, so editing one leaves the others as they are.
 */
package com.syritec.syritec.model.api;

public final class Url
{

	/**
	 * The session paths differ only in the provider prefix before /session; the plain session path
	 * has none.
	 */
	public static final String SESSION = "session";
	public static final String SESSION_FACEBOOK = "facebook/session";
	public static final String SESSION_INSTAGRAM = "instagram/session";
	public static final String SESSION_TWITTER = "twitter/session";
	public static final String SESSION_GOOGLE_PLUS = "google_plus/session";
	public static final String SESSION_WECHAT = "wechat/session";
	public static final String RECOMMENDATIONS = "recommendations";
	/**
	 * The RECOMMENDATIONS collection with one item's {id} appended.
	 */
	public static final String RECOMMENDATIONS_BY_ID = "recommendations/{id}";
	/**
	 * Singular, unlike RECOMMENDATIONS, so it is a distinct path.
	 */
	public static final String RECOMMENDATION_USERS_DELETE = "recommendation";
	public static final String REPORT_PICTURE = "pictures/{picture_id}/report";
	public static final String INVITE_USER_TO_LOG = "users/{user_id}/log_food_invitation";
	/**
	 * Same string as UNFOLLOW_USER, so the path alone does not tell follow from unfollow.
	 */
	public static final String FOLLOW_USER = "users/{user_id}/follow";
	public static final String UNFOLLOW_USER = "users/{user_id}/follow";
	public static final String DELETE_PICTURE_BY_ID = "pictures/{id}";
	public static final String GET_RECOMMENDED_USERS = "users/recommended";
	public static final String GET_POSSIBLE_FRIENDS = "users/possible_friends";
	public static final String GET_USERS_POSTS = "users/{user_id}/posts";
	public static final String GET_ALL_USERS = "users";
	public static final String PROFILE = "profile";
	public static final String GET_USER_INFO = "users/{id}";
	public static final String GET_RESTAURANT_INFO = "restaurants/{id}";
	public static final String FEEDS = "feeds";
	/**
	 * Not final, so it is not a compile-time constant: it may be reassigned at runtime and cannot
	 * appear as an annotation value.
	 */
	public static String GET_TIMELINE = "timelines";
	public static final String NOTIFICATIONS = "notifications";
	public static final String DEVICE_TOKEN = "device_token";
	public static final String SWITCH_PUSH_PREFERENCES = "users/{user_id}/switch_push_preference";
	public static final String GET_ALL_POSTS = "posts";
	/**
	 * GET_POST_BY_ID, UPDATE_POST_BY_ID and DELETE_POST_BY_ID are the same string; a change to the
	 * post path must be made in all three.
	 */
	public static final String GET_POST_BY_ID = "posts/{id}";
	public static final String UPDATE_POST_BY_ID = "posts/{id}";
	public static final String DELETE_POST_BY_ID = "posts/{id}";
	public static final String GET_POSTS_TAGS = "posts/{post_id}/tags";
	public static final String GET_TRENDING_POSSTS = "trending/posts";
	public static final String GET_ALL_RESTAURANTS = "restaurants";
	public static final String SHOW_RESTAURANTS_PICTURES = "restaurants/{restaurant_id}/pictures";
	public static final String EXPLORES = "explores";
	public static final String GET_MENTIONING_USERS = "mentioning/users";
	public static final String UPLOAD_PICTURE = "pictures";
	/**
	 * Same string as GET_ALL_POSTS.
	 */
	public static final String CREATE_POST = "posts";
	public static final String CREATE_SPOT = "spots";
	public static final String GET_VOTES_FOR_RESTAURANTS = "restaurants/{restaurant_id}/votes";
	public static final String GET_VOTES_FOR_POST = "posts/{post_id}/votes";
	public static final String GET_VOTES_FOR_PICTURE = "pictures/{picture_id}/votes";
	/**
	 * VOTE_FOR_PICTURE and DELETE_VOTE_FOR_PICTURE share one path, keyed by picture_id.
	 */
	public static final String VOTE_FOR_PICTURE = "pictures/{picture_id}/vote";
	public static final String DELETE_VOTE_FOR_PICTURE = "pictures/{picture_id}/vote";
	public static final String DELETE_SPOT_BY_ID = "spots/{id}";
	public static final String CREATE_FAVOURITE = "pictures/{picture_id}/recommendation";
	public static final String FAVORITE_POST_BY_ID = "posts/{post_id}/favorite";
	public static final String FAVORITE_RESAURANT_BY_ID = "restaurants/{restaurant_id}/favorite";
	public static final String SHARE_POST = "posts/{post_id}/share";
	/**
	 * Deleting and updating a following request use the same path; SHOW_FOLLOWING_REQUESTS is the
	 * collection without {id}.
	 */
	public static final String DELETE_FOLLOWING_REQUEST = "profile/following_requests/{id}";
	public static final String UPDATE_FOLLOWING_REQUEST = "profile/following_requests/{id}";
	public static final String SHOW_FOLLOWING_REQUESTS = "profile/following_requests";
	public static final String REJECT_SHARED_POST = "inboxes/{id}";
	public static final String GET_SHARED_TO_ME_POSTS = "inboxes";
	public static final String COMMENTS_PICTURE = "pictures/{picture_id}/comments";
	public static final String COMMENTS_RESTAURANT = "restaurants/{restaurant_id}/comments";
	public static final String COMMENTS_POSTS = "posts/{post_id}/comments";
	public static final String COMMENTS_DELETE = "comments/{id}";
	public static final String COMMENTS_PICTURE_RESTAURANT = "pictures/{restaurant_id}/comments";
	public static final String GET_ALL_SPOTS = "spots";
	public static final String SHOW_USER_FOLLOWS = "users/{user_id}/follows";
	public static final String PASSWORD_RECOVERY = "recovery";
	public static final String FACEBOOK_FRIENDS = "facebook/friends";
	public static final String CONTACTS = "contacts";
	public static final String MERGE_INSTAGRAM_ACCOUNT = "instagram/migration";
	public static final String REPORT_COMMENT = "comments/{comment_id}/report";
	public static final String FAVORITE_ALL_POSTS = "favorites";
	public static final String FAVORITE_FOODPRINTS = "favorites/posts";
	public static final String GET_ALL_TAGS = "tags";
	public static final String GET_RESTAURANT_VISITORS = "restaurants/{restaurant_id}/visitors";
	public static final String SHOW_STATIC_PAGE_BY_ID = "pages/{id}";
	public static final String SHOW_STATIC_PAGES = "pages";
	public static final String GET_ALL_RESTAURANTS_CATEGORIES = "categories";
	public static final String GET_TRENDING_FEATURES = "trending_features";
	public static final String GET_RESTAURANTS_BY_CATEGORY = "categories/{category_id}/restaurants";
	public static final String NEW_PASSWORD = "password";
	/**
	 * These place paths are single segments with no placeholders, so any inputs must travel
	 * outside the path.
	 */
	public static final String GEOCODE_PLACE_LAT_LNG = "place_geocode";
	public static final String GET_AUTOCOMPLETES_FOR_PLACE = "place_autocompletes";
	public static final String GET_ALL_PLACES = "places";
	/**
	 * A plain collection path; unlike SHOW_USER_FOLLOWS it names no user.
	 */
	public static final String MY_FOLLOWS = "follows";
	
}
