/*
 * Carries one spot from JSON: an id, an optional title, location and distance. It crosses Android
 * component boundaries as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same field order. Each nullable location or distance is preceded by an int flag, 0 for null and
 * 1 for present.
 */
package com.syritec.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpotResponse (
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("location")
    @Expose
    val location: LocationResponse?,

    @SerializedName("distance")
    @Expose
    val distance: Double?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SpotResponse> {
        override fun createFromParcel(parcel: Parcel): SpotResponse {
            return SpotResponse(parcel)
        }

        override fun newArray(size: Int): Array<SpotResponse?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            LocationResponse.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        // A null distance writes only the 0 flag; a distance of 2.5 writes 1 and then the double
        // 2.5.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
    }
}
