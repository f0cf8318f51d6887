package com.syritec.models.post.restaurant

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syritec.models.UserResponse

import kotlinx.parcelize.Parcelize

/**
 * What the map shows for one restaurant: the posts made there and the users who have been there.
 */
@Parcelize
data class MapPoint(
    @Expose
    @SerializedName("posts")
    val posts: List<Post>?,
    @Expose
    @SerializedName("visitors")
    val visitors: List<UserResponse>?,
    @Expose
    @SerializedName("visitors_count")
    val visitorsCount: Int?
) : Parcelable
