/*
 * Maps a follow status string to an enum value, ignoring case; unmatched or null text gives
 * Unknown.
 */
package com.syritec.models

enum class UserFollowedState {
    Accepted, Pending, Unknown;
    companion object {
        fun fromString(value: String?): UserFollowedState {
            return values().find { it.name.lowercase() == value?.lowercase() } ?: Unknown
        }
    }
}
