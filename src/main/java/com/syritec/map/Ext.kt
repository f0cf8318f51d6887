/*
 * Turns a restaurant's latitude and longitude into a Maps LatLng.
 */
package com.syritec.map

import com.google.android.gms.maps.model.LatLng
import com.syritec.models.post.RestaurantResponse

fun RestaurantResponse.location() = LatLng(this.latitude, this.longitude)
