/*
 * Holds a user profile decoded from JSON by Gson, with each property bound to its snake_case key
 * through SerializedName. Beyond the raw fields, two computed properties derive values on every
 * access: one turns the merge status text into an enum, and one builds a display name from the
 * first and last names.
 */
package com.syritec.models

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("favorite_posts_count") val favoritePostsCount: Int,
    @SerializedName("favorite_restaurants_count") val favoriteRestaurantsCount: Int,
    @SerializedName("followee_count") val followeeCount: Int,
    @SerializedName("follower_count") val followerCount: Int,
    @SerializedName("followable") val followable: Boolean,
    @SerializedName("avatar") val avatar: AvatarResponse?,
    @SerializedName("background") val background: String?,
    @SerializedName("post_count") val postCount: Int?,
    @SerializedName("about_me") val aboutMe: String?,
    @SerializedName("followed") val followed: Boolean?,
    @SerializedName("location") val location: LocationResponse?,
    @SerializedName("points_amount") val pointsAmount: Int?,
    @SerializedName("credits_amount") val creditsAmount: Int?,
    @SerializedName("muted") val muted: Boolean?,
    @SerializedName("muted_new_post_push") val mutedNewPostPush: Boolean?,
    @SerializedName("email") val email: String?,
    @SerializedName("notification_count") val notificationCount: Int?,
    @SerializedName("unreaded_inbox_count") val unreadedInboxCount: Int?,
    @SerializedName("radius") val radius: Int?,
    @SerializedName("pending_follower_count") val pendingFollowerCount: Int?,
    @SerializedName("max_radius") val maxRadius: Double?,
    @SerializedName("kind") val kind: String?,
    @SerializedName("allow_new_follower_push") val allowNewFollowerPush: Boolean?,
    @SerializedName("allow_new_post_push") val allowNewPostPush: Boolean?,
    @SerializedName("allow_new_friend_push") val allowNewFriendPush: Boolean?,
    @SerializedName("allow_comments_and_votes_push") val allowCommentsAndVotesPush: Boolean?,
    @SerializedName("allow_mentioning_push") val allowMentioningPush: Boolean?,
    @SerializedName("allow_inbox_push") val allowInboxPush: Boolean?,
    @SerializedName("is_first_login") val firstLogin: Boolean?,
    @SerializedName("mentionable_about_me") val mentionAboutMe: MentionableContentResponse?,
    @SerializedName("merge_status") val mergeStatus: String?,
    @SerializedName("instagram_username") val instagramUsername: String?
) {
    // Matches are case-insensitive, so "DONE" gives Done. A null status gives Default, while any
    // other unmatched text, including an empty string or "error", falls through to Failed.
    val mergeStatusEnum: MergeStatus get() {
        return when {
            mergeStatus == null -> MergeStatus.Default
            mergeStatus.equals("in_progress", true) -> MergeStatus.InProgress
            mergeStatus.equals("done", true) -> MergeStatus.Done
            mergeStatus.equals("not_found", true) -> MergeStatus.UserNotFound
            else -> MergeStatus.Failed
        }
    }

    // The values are copied into locals so that each check and the value it returns read the same
    // snapshot. The `!!` calls cannot throw, because the check just before each one rules out
    // null. For example, "Ana" with null gives "Ana", and two empty names give "".
    val fullName: String get() {
        val first = firstName
        val last = lastName
        return when {
            first.isNullOrEmpty().not() && last.isNullOrEmpty().not() -> "$first $last"
            first.isNullOrEmpty().not() -> first!!
            last.isNullOrEmpty().not() -> last!!
            else -> ""
        }
    }

    // Default means the server sent no merge status at all. Failed covers every value that does
    // not match a known status.
    enum class MergeStatus {
        InProgress, Failed, Done, Default, UserNotFound
    }
}
