/*
 * Carries one place suggestion, its description and place id, mapped from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package com.syritec.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlaceResponse(
    @SerializedName("description")
    @Expose
    val description: String,
    @SerializedName("place_id")
    @Expose
    val placeId: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PlaceResponse> {
        override fun createFromParcel(parcel: Parcel): PlaceResponse {
            return PlaceResponse(parcel)
        }

        override fun newArray(size: Int): Array<PlaceResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a null string for either field
     * makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(placeId)
    }
}
