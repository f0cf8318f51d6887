/*
 * Maps a friend-source string from the API to one of these kinds.
 */
package com.syritec.models

import java.util.Locale

enum class FriendsKindType(val type: String) {
    Facebook("facebook_friend"),
    Contacts("contacts_friend"),
    FRIEND_OF_FRIENDS("friend_of_friend"),
    Unknown("unknown");

    companion object {
        /**
         * Compares after lowercasing with Locale.ROOT, so "FACEBOOK_FRIEND" gives Facebook, while
         * null or unmatched input gives Unknown.
         */
        fun fromString(value: String?): FriendsKindType {
            return if (value != null) {
                values().firstOrNull { it.type == value.toLowerCase(Locale.ROOT) } ?: Unknown
            } else {
                Unknown
            }
        }
    }
}
