/*
 * Defines the map screen's contract: an immutable State snapshot that the view model copies on
 * each change, the Intents the UI sends to it, a single placeholder Effect, and a profile slice
 * that holds only the name and avatar shown on the map.
 */
package com.syritec.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.syritec.models.post.RestaurantResponse

object MapScreenContract {
    data class State(
        val isPermissionGranted: Boolean,
        val isLoading: Boolean,
        val data: List<RestaurantResponse>,
        val profile: ProfileSlice,
        val location: LatLng? = null,
        val zoom: Float,
        val selectedRestaurant: RestaurantResponse? = null
    )

    sealed interface Intent {
        /**
         * Carries the camera target and zoom around which restaurants are loaded.
         */
        data class OnRequestClick(val location: LatLng, val zoom: Float) : Intent
        data class OnMarkerClick(val id: Long, val zoom: Float, val location: LatLng) : Intent
        data class OnChangeViewPort(val latLngBounds: LatLngBounds) : Intent
        object OnCloseDetails : Intent
        data class OnOpenPostDetails(val postId: Long) : Intent
        object OnOpenRestaurantDetails : Intent
    }

    sealed class Effect {
        object Stub : Effect()
    }

    data class ProfileSlice(
        val firstName: String,
        val lastName: String,
        val avatar: String?,
    )
}
