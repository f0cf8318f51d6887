/*
 * Holds one picture of a post as parsed from JSON by Gson field names, and lets it move between
 * Android components as a Parcelable. writeToParcel lays the fields out in a fixed order, and the
 * Parcel constructor reads them back in exactly that order, so any change must be made on both
 * sides. Each nullable value is preceded by an int flag: 0 means absent, and 1 means the value
 * follows. Nested models write themselves into the same parcel at their position. The companion
 * CREATOR is what Android calls to rebuild an instance.
 */
package com.syritec.models.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syritec.models.AvatarResponse
import com.syritec.models.UserResponse
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

data class PictureResponse(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("avatar") val avatar: AvatarResponse,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("comment_count") val commentCount: Int,
    @Expose @SerializedName("votes_count") val votesCount: Int,
    @Expose @SerializedName("post_id") val postId: Int,
    @Expose @SerializedName("voted") val voted: PictureVoted?,
    @Expose @SerializedName("user") val user: UserResponse,
    @Expose @SerializedName("category") val category: CategoryResponse,
    @SerializedName("restaurant") val restaurant: RestaurantResponse?,
    @SerializedName("post_published_at") val publishedAt: ZonedDateTime
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        AvatarResponse.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The enum is stored by its constant name, such as Liked, not by its type string, so
            // valueOf restores it. fromString is not used on this path.
            PictureVoted.valueOf(parcel.readString()!!)
        },
        UserResponse.CREATOR.createFromParcel(parcel),
        parcelableCreator<CategoryResponse>().createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<RestaurantResponse>().createFromParcel(parcel)
        },
        parcel.readSerializable() as ZonedDateTime
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        avatar.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeInt(commentCount)
        parcel.writeInt(votesCount)
        parcel.writeInt(postId)
        // A null vote writes only the 0 flag, which makes the constructor skip the string read.
        if (voted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the constant name that valueOf expects on the read side.
            parcel.writeString(voted.name)
        }
        user.writeToParcel(parcel, flags)
        category.writeToParcel(parcel, flags)
        if (restaurant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurant.writeToParcel(parcel, flags)
        }
        // Written last as a Serializable, matching the constructor's final readSerializable cast
        // to ZonedDateTime.
        parcel.writeSerializable(publishedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureResponse> = object : Parcelable.Creator<PictureResponse> {
            override fun createFromParcel(parcel: Parcel): PictureResponse {
                return PictureResponse(parcel)
            }

            override fun newArray(size: Int): Array<PictureResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
