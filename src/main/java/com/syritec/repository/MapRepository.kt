/*
 * Thin layer over MapApiService. Coordinates go straight to the service, and its Resource is
 * returned unchanged: the page data, or a failure carrying ErrorApiModel.
 */
package com.syritec.repository

import com.syritec.api.map.MapApiService
import com.syritec.models.PageData
import com.syritec.models.error.ErrorApiModel
import com.syritec.models.post.RestaurantResponse
import com.syritec.resource.Resource

class MapRepository(private val api: MapApiService) {

    /**
     * Restaurants with posts around the given point.
     */
    suspend fun getRestaurants(
        latitude: Double,
        longitude: Double,
    ): Resource<PageData<RestaurantResponse>, ErrorApiModel> = api.getRestaurants(latitude, longitude)
}
