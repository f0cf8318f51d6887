/*
 * Describes one mention: the mentioned user, its start position, and an end position, all writable
 * to a Parcel.
 */
package com.syritec.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * endPosition has Expose with serialize false, so when Gson honours Expose it is read but never
 * written to JSON. It defaults to 0.
 */
data class MentionItemResponse(
    @Expose @SerializedName("position") var position: Int,
    @Expose @SerializedName("user") var user: UserResponse,
    @Expose(serialize = false) var endPosition: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            UserResponse.CREATOR.createFromParcel(parcel),
            parcel.readInt()) {
    }

    /**
     * Writes position, then the user's parcel data inline, then endPosition, and the constructor
     * must read them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        user.writeToParcel(parcel, flags)
        parcel.writeInt(endPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MentionItemResponse> {
        override fun createFromParcel(parcel: Parcel): MentionItemResponse {
            return MentionItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<MentionItemResponse?> {
            return arrayOfNulls(size)
        }
    }
}
