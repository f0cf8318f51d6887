/*
 * Converts a network RestaurantResponse into the legacy Restaurant DTO by copying fields one by
 * one onto a new instance.
 */
package com.syritec.syritec.dibridge

import com.syritec.models.post.RestaurantResponse
import com.syritec.syritec.model.dto.Category
import com.syritec.syritec.model.dto.Close
import com.syritec.syritec.model.dto.Open
import com.syritec.syritec.model.dto.Period
import com.syritec.syritec.model.dto.Restaurant

internal fun RestaurantResponse.toLegacy(): Restaurant {
    return Restaurant().also {
        it.id = id
        it.address = address
        it.name = name
        it.phone = phone
        it.commentCount = commentCount
        it.soSoCount = soSoCount
        it.wowCount = wowCount
        it.votesCount = votesCount
        it.placeId = placeId
        it.address = address
        it.cityName = cityName
        it.countryName = countryName
        it.postalCode = postalCode
        // Coordinates are converted with toFloat to fit the legacy fields.
        it.latitude = latitude.toFloat()
        it.longitude = longitude.toFloat()
        it.favorited = favorited
        it.pictureCount = pictureCount
        it.avatar = avatar
        it.distance = distance
        it.website = website
        // A Category is always attached, even when the source has none, in which case its id and
        // name are both null.
        it.category = Category().also { category ->
            category.id = this.category?.id?.toInt()
            category.name = this.category?.name
        }
        // Null periods stay null. Otherwise each period becomes a Period that always holds both an
        // Open and a Close, with null day and time where the source part is missing.
        it.periods = periods?.map { period ->
            Period().also { legacyPeriod ->
                legacyPeriod.close = Close().also { close ->
                    close.day = period.closePeriodTime?.day
                    close.time = period.closePeriodTime?.time
                }
                legacyPeriod.open = Open().also { open ->
                    open.day = period.openPeriod?.day
                    open.time = period.openPeriod?.time
                }
            }
        }

    }
}
