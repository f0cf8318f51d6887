/*
 * Converts distances between units, supplies zero defaults for nullable numbers, converts dp to
 * pixels and formats distances for the user's locale. getLocalDistanceUnit and getLocalDistance
 * use the same thresholds. In the US locale, a distance above METERS_PER_999_FT uses miles and a
 * shorter one uses feet. In other locales, 1,000 m or more uses kilometers and a shorter distance
 * uses meters. The formatted text comes from string resources read through the given Context.
 */
@file:JvmName("ExtKt")

package com.syritec.common

import android.content.Context
import android.util.TypedValue

import com.syritec.yummmi.feature.R

import java.util.Locale

const val METERS_PER_MILE = 1609.3
/**
 * This is 999 ft in meters (999 × 0.3048 = 304.4952), the point where feet give way to miles.
 */
const val METERS_PER_999_FT = 304.4952
private const val FT_PER_METER = 3.2808398950131
private const val MILES_PER_METER = 0.000621371192
private const val METER_PER_FT = 0.3048

fun milesToMeters(distance: Double) = distance * METERS_PER_MILE

fun ftToMeters(distance: Double) = distance * METER_PER_FT

fun metersToFt(distance: Double) = distance * FT_PER_METER

fun metersToMiles(distance: Double) = distance * MILES_PER_METER

fun Float?.orZero(): Float = this ?: 0F

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

/**
 * Multiplies by the display density, so at density 2.0 a value of 8f becomes 16f.
 */
fun Float.dpToPx(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics,
    )
}

fun getLocalDistanceUnit(distanceInMeter: Double): String {
    // Checks the default locale's country code, so the unit follows the device region rather than
    // the language.
    return if (Locale.getDefault().country == "US") {
        if (distanceInMeter > METERS_PER_999_FT) {
            "mi"
        } else {
            "ft"
        }
    } else {
        if (distanceInMeter >= 1_000) {
            "km"
        } else {
            "m"
        }
    }
}

fun getLocalDistance(distanceInMeter: Double, context: Context): String {

    return if (Locale.getDefault().country == "US") {
        if (distanceInMeter > METERS_PER_999_FT) {
            // For example, 1,500 m gives 0.932 mi and takes the plain mi string, while 2,000 m
            // gives 1.243 mi and takes the without_point string.
            if (metersToMiles(distanceInMeter) >= 0.951) {
                String.format(
                    context.getString(R.string.common_distance_mi_near_without_point),
                    metersToMiles(distanceInMeter),
                )
            } else {
                String.format(
                    context.getString(R.string.common_distance_mi_near),
                    metersToMiles(distanceInMeter),
                )
            }
        } else {
            // For example, 300 m becomes 984.25 ft before formatting.
            String.format(
                context.getString(R.string.common_distance_ft_near),
                metersToFt(distanceInMeter),
            )
        }
    } else {
        // Divided by 1,000 first, so 2,500 m passes 2.5 to the kilometers string.
        if (distanceInMeter >= 1_000) {
            String.format(
                context.getString(R.string.common_distance_kilometers_near),
                distanceInMeter / 1_000,
            )
        } else {
            String.format(
                context.getString(R.string.common_distance_meters_near),
                distanceInMeter,
            )
        }
    }
}

/**
 * This distance in meters, formatted for the user's locale.
 */
@JvmName("formatLocalDistance")
fun Double.getLocalDistance(context: Context): String = getLocalDistance(this, context)
