package com.syritec.models.post

enum class PictureVoted(val type: String) {
    Liked(type = "wow"),
    Unliked(type = "");

    companion object {
        // Null or unknown values fall back to Unliked.
        fun fromString(value: String?): PictureVoted {
            // The input is lowercased before matching, so "WOW" also yields Liked.
            return value?.let { string ->
                values().firstOrNull { it.type == string.lowercase() }
            } ?: Unliked
        }
    }
}
