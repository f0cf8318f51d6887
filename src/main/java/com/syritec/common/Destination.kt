/*
 * Names three destinations: Map, PostDetails and RestaurantDetails.
 */
package com.syritec.common

enum class Destination {
    Map,
    PostDetails,
    RestaurantDetails
}
