/*
 * Holds up to four avatar strings, from small to original, read from JSON by Gson and writable to
 * an Android Parcel. getPresentAvatarFromType returns the requested size or the nearest larger
 * one, and falls back to getCloseAvailableAvatar when none of those is present.
 */
package com.syritec.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvatarResponse(
        @SerializedName("small") val small: String?,
        @SerializedName("medium") val medium: String?,
        @SerializedName("large") val large: String?,
        @SerializedName("original") val original: String?
) : Parcelable {

    /**
     * Reads the four strings in the order that writeToParcel writes them, so changing one order
     * without the other would swap sizes.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    enum class Type {
        SMALL,
        MEDIUM,
        LARGE,
        ORIGINAL
    }

    /**
     * Example: LARGE with only small set finds large and original null, so the fallback returns
     * small.
     */
    fun getPresentAvatarFromType(type: Type): String {
        return when (type) {
            Type.SMALL -> small ?: medium ?: large ?: original ?: getCloseAvailableAvatar()
            Type.MEDIUM -> medium ?: large ?: original ?: getCloseAvailableAvatar()
            Type.LARGE -> large ?: original ?: getCloseAvailableAvatar()
            Type.ORIGINAL -> original ?: getCloseAvailableAvatar()
        }
    }

    /**
     * Scans from smallest to largest and returns the first non-null entry, or an empty string when
     * all four are null.
     */
    private fun getCloseAvailableAvatar(): String {
        val listOfAvatars = listOf(small, medium, large, original)

        return (listOfAvatars.firstOrNull { it != null } ?: "")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
        parcel.writeString(original)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvatarResponse> {
        override fun createFromParcel(parcel: Parcel): AvatarResponse {
            return AvatarResponse(parcel)
        }

        override fun newArray(size: Int): Array<AvatarResponse?> {
            return arrayOfNulls(size)
        }
    }
}
