/*
 * Carries a place id with its country, region and city names from JSON, and is writable to an
 * Android Parcel. getFullLocation joins the three names into one string.
 */
package com.syritec.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("place_id") var placeId: String?,
    @SerializedName("country_name") var countryName: String?,
    @SerializedName("region_name") var regionName: String?,
    @SerializedName("city_name") var cityName: String?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them: placeId, then country, region and
     * city.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Joins with commas and no spaces, e.g. "Spain,Catalonia,Barcelona". placeId is left out, and
     * a null name appears as the text null.
     */
    fun getFullLocation(): String {
        return "$countryName,$regionName,$cityName"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeId)
        parcel.writeString(countryName)
        parcel.writeString(regionName)
        parcel.writeString(cityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationResponse> {
        override fun createFromParcel(parcel: Parcel): LocationResponse {
            return LocationResponse(parcel)
        }

        override fun newArray(size: Int): Array<LocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
