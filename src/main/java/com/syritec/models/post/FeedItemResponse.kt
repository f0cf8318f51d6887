/*
 * A parcelable feed entry with a string id, a FeedKind and a nullable post.
 */
package com.syritec.models.post

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The post is a var, so it can be replaced without rebuilding the item.
 */
@Parcelize
data class FeedItemResponse(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("kind")
    val kind: FeedKind,


    @Expose
    @SerializedName("post")
    var post: PostResponse?
) : Parcelable {}
