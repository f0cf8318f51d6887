/*
 * Describes a user profile as sent in JSON, with counters, follow state, avatar, location and
 * mention settings. Gson maps it, and it passes between Android components as a Parcelable. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. Every
 * nullable object, enum or Boolean is preceded by an int flag, where 0 means null. Enums travel by
 * name and Booleans as 1 or 0. fullName and isPrivate derive display and visibility values from
 * the stored fields.
 */
package com.syritec.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("id")
    @Expose
    val id: Long,
    @SerializedName("first_name")
    @Expose
    val firstName: String? = null,
    @SerializedName("last_name")
    @Expose
    val lastName: String? = null,
    @SerializedName("followee_count")
    @Expose
    val followeeCount: Int,
    @SerializedName("follower_count")
    @Expose
    val followerCount: Int,
    @SerializedName("followable")
    @Expose
    val followable: Boolean,
    @SerializedName("avatar")
    @Expose
    val avatar: AvatarResponse?,
    @SerializedName("post_count")
    @Expose
    val postCount: Int,
    @SerializedName("followed")
    @Expose
    val followed: UserFollowedState?,
    @SerializedName("location")
    @Expose
    val location: LocationResponse? = null,
    @SerializedName("points_amount")
    @Expose
    val pointsAmount: Int,
    @SerializedName("importance")
    @Expose
    var importance: Boolean? = null,
    @SerializedName("muted_new_post_push")
    @Expose
    val mutedNewPostPush: Boolean,
    @SerializedName("friendship_kind")
    @Expose
    val friendshipKind: FriendsKindType?,
    @SerializedName("unfollowable")
    val unfollowable: Boolean,
    @SerializedName("mentionable_about_me")
    @Expose
    val mentionAboutMe: MentionableContentResponse?,
    @SerializedName("can_be_invited_to_log")
    @Expose
    val isCanInvite: Boolean
): Parcelable {
    companion object CREATOR : Parcelable.Creator<UserResponse> {
        override fun createFromParcel(parcel: Parcel): UserResponse {
            return UserResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments follow the primary constructor's parameter order, which matches the write order,
     * so adding a field means changing all three in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            AvatarResponse.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The writer stores followed.name, so valueOf receives an exact constant name; any
            // other string would make it throw.
            UserFollowedState.valueOf(parcel.readString()!!)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            LocationResponse.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            FriendsKindType.valueOf(parcel.readString()!!)
        },
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) MentionableContentResponse.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(firstName)
            writeString(lastName)
            writeInt(followeeCount)
            writeInt(followerCount)
            // Non-null Booleans are stored as 1 or 0 and read back with != 0.
            writeInt(if (followable) 1 else 0)
            if (avatar == null) {
                writeInt(0)
            } else {
                writeInt(1)
                avatar.writeToParcel(parcel, flags)
            }
            writeInt(postCount)
            if (followed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(followed.name)
            }
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(parcel, flags)
            }
            writeInt(pointsAmount)
            if (importance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // importance is a var, so it gets no smart cast after the null check and is
                // asserted with !! instead.
                writeInt(if (importance!!) 1 else 0)
            }
            writeInt(if (mutedNewPostPush) 1 else 0)
            if (friendshipKind == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(friendshipKind.name)
            }
            writeInt(if (unfollowable) 1 else 0)
            if (mentionAboutMe == null) {
                writeInt(0)
            } else {
                writeInt(1)
                mentionAboutMe.writeToParcel(parcel, flags)
            }
            writeInt(if (isCanInvite) 1 else 0)
        }
    }
    /**
     * Joins the non-empty names with a space: first name A and last name B give "A B", first name
     * A alone gives "A", and both empty or null give an empty string.
     */
    val fullName: String
        get() = when {
            !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> "$firstName $lastName"
            !firstName.isNullOrEmpty() -> firstName
            !lastName.isNullOrEmpty() -> lastName
            else -> ""
        }

    /**
     * True only when the user is not followable and the follow state is anything but Accepted,
     * null included. For example, followable false with Pending gives true, while followable true
     * gives false whatever the state.
     */
    fun isPrivate(): Boolean {
        return !followable && (followed == UserFollowedState.Unknown || followed != UserFollowedState.Accepted)
    }
}
