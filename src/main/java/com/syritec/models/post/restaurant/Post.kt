package com.syritec.models.post.restaurant

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

import kotlinx.parcelize.Parcelize

/**
 * A post on a restaurant's map point: only its id and when it was made.
 */
@Parcelize
data class Post(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("created_at")
    val createdAt: ZonedDateTime
) : Parcelable
