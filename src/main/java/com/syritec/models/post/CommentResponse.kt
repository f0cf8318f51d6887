/*
 * A Gson model of one comment, with its author, an optional mentioned user, its creation and
 * update times, and optional mentionable content.
 */
package com.syritec.models.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syritec.models.MentionableContentResponse
import com.syritec.models.UserResponse

import java.time.ZonedDateTime

/**
 * Both mentionedUser and mentionComments are nullable, so callers must handle comments that have
 * no mention.
 */
data class CommentResponse(
    @Expose
    @SerializedName("id")
    val id: Long,

    @Expose
    @SerializedName("user")
    val user: UserResponse,

    @Expose
    @SerializedName("mentioned_user")
    val mentionedUser: UserResponse?,

    @Expose
    @SerializedName("created_at")
    val createdAt: ZonedDateTime,

    @Expose
    @SerializedName("updated_at")
    val updatedAt: ZonedDateTime,

    @Expose
    @SerializedName("mentionable_content")
    val mentionComments: MentionableContentResponse?
)
