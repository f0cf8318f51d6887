/*
 * Declares a Retrofit endpoint for restaurants near a coordinate, as a suspend call typed with
 * ErrorApiModel for errors.
 */
package com.syritec.api.map

import com.syritec.models.PageData
import com.syritec.models.error.ErrorApiModel
import com.syritec.models.post.RestaurantResponse
import com.syritec.resource.Resource

import retrofit2.http.GET
import retrofit2.http.Query

interface MapApiService {
    /**
     * A relative path, resolved against the base URL of whichever Retrofit builds this interface.
     */
    @GET("map/restaurants")
    suspend fun getRestaurants(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): Resource<PageData<RestaurantResponse>, ErrorApiModel>

}
