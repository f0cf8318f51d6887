/*
 * Lists the kinds of feed entry, each paired with a snake_case type string.
 */
package com.syritec.models.post

enum class FeedKind(val type: String) {
    Post("post"),
    InviteBanner("invite_friends_banner"),
    FindFriendsBanner("find_friends_banner")
}
