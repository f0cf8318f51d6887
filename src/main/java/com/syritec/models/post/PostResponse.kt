/*
 * Holds one post as parsed from JSON by Gson field names, together with its author, optional
 * restaurant, spot, category and mention content, and its pictures, and makes it Parcelable.
 * writeToParcel and the Parcel constructor share one field order. Each nullable model is preceded
 * by an int flag, 0 for absent and 1 for present, and booleans travel as ints. Pictures are
 * written as a count followed by each PictureResponse's own layout, so that layout is embedded
 * inside this one. Moving or re-encoding any field must be done on both sides, or every later read
 * shifts.
 */
package com.syritec.models.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syritec.models.MentionableContentResponse
import com.syritec.models.SpotResponse
import com.syritec.models.UserResponse
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

data class PostResponse(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("published_at") val publishedAt: ZonedDateTime,
    @Expose @SerializedName("restaurant_rate") val restaurantRate: Int,
    @Expose @SerializedName("user") val user: UserResponse,
    @Expose @SerializedName("comment_count") val commentCount: Int,
    @Expose @SerializedName("votes_count") val votesCount: Int,
    @Expose @SerializedName("restaurant") val restaurant: RestaurantResponse?,
    @Expose @SerializedName("spot") val spot: SpotResponse?,
    @Expose @SerializedName("category") val category: CategoryResponse?,
    @Expose @SerializedName("pictures") val pictures: List<PictureResponse>,
    @Expose @SerializedName("favorited") val favorited: Boolean,
    @Expose @SerializedName("visibility") val visibility: Boolean,
    @Expose @SerializedName("mentionable_comment") val mentionContent: MentionableContentResponse?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as ZonedDateTime,
        parcel.readInt(),
        UserResponse.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<RestaurantResponse>().createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            SpotResponse.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<CategoryResponse>().createFromParcel(parcel)
        },
        mutableListOf<PictureResponse>().apply {
            // Reads the count that writeToParcel placed before the pictures. With a count of 2,
            // the loop calls the picture creator twice, each call consuming one full picture
            // layout. With a count of 0, the result is an empty list.
            val count = parcel.readInt()
            for (i in 0 until count) {
                add(PictureResponse.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            MentionableContentResponse.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * Nothing here holds file descriptors, so zero is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The date goes second, right after the id, matching the constructor's second read.
        parcel.writeSerializable(publishedAt)
        parcel.writeInt(restaurantRate)
        user.writeToParcel(parcel, flags)
        parcel.writeInt(commentCount)
        parcel.writeInt(votesCount)
        // Each optional model writes its flag even when null, so the reader always finds an int at
        // this position.
        if (restaurant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurant.writeToParcel(parcel, flags)
        }
        if (spot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            spot.writeToParcel(parcel, flags)
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        // The size goes first so the reader knows how many pictures follow.
        parcel.writeInt(pictures.size)
        pictures.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (favorited) 1 else 0)
        parcel.writeInt(if (visibility) 1 else 0)
        // Last field of the layout; a 0 flag here ends the post's data in the parcel.
        if (mentionContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mentionContent.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostResponse> = object : Parcelable.Creator<PostResponse> {
            override fun createFromParcel(parcel: Parcel): PostResponse {
                return PostResponse(parcel)
            }

            override fun newArray(size: Int): Array<PostResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
