/*
 * Holds one restaurant record parsed by Gson from JSON, with snake_case keys mapped to properties
 * through @SerializedName; @Expose marks every field for Gson instances that exclude unannotated
 * fields. Besides identity and contact data, it carries reaction and picture counts, address,
 * coordinates, category, opening periods and a map point, and votesCount is its only mutable
 * property.
 */
package com.syritec.models.post

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syritec.models.post.restaurant.MapPoint
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the nested category, period and map point types must
 * be parcelable too. This class has no no-arg constructor, so Gson does not run the Kotlin
 * defaults, and a missing key leaves its field null, 0 or false.
 */
@Parcelize
data class RestaurantResponse(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("phone")
    val phone: String? = null,
    @Expose
    @SerializedName("comment_count")
    val commentCount: Int,
    @Expose
    @SerializedName("votes_count")
    var votesCount: Int,
    @Expose
    @SerializedName("so_so_count")
    val soSoCount: Int,
    @Expose
    @SerializedName("wow_count")
    val wowCount: Int,
    @Expose
    @SerializedName("place_id")
    val placeId: String?,
    @Expose
    @SerializedName("address")
    val address: String?,
    @Expose
    @SerializedName("city_name")
    val cityName: String?,
    @Expose
    @SerializedName("country_name")
    val countryName: String?,
    @Expose
    @SerializedName("postal_code")
    val postalCode: String?,
    @Expose
    @SerializedName("latitude")
    val latitude: Double,
    @Expose
    @SerializedName("longitude")
    val longitude: Double,
    @Expose
    @SerializedName("favorited")
    val favorited: Boolean,
    @Expose
    @SerializedName("picture_count")
    val pictureCount: Int,
    @Expose
    @SerializedName("avatar")
    val avatar: String?,
    @Expose
    @SerializedName("category")
    val category: CategoryResponse?,
    @Expose
    @SerializedName("distance")
    val distance: Double? = null,
    @Expose
    @SerializedName("website")
    val website: String? = null,
    @Expose
    @SerializedName("periods")
    val periods: List<PeriodResponse>?,
    @Expose
    @SerializedName("map_point")
    val mapPoint: MapPoint? = null
) : Parcelable
