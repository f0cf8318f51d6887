/*
 * One end of a period, which keeps the day and the time as raw, unparsed strings.
 */
package com.syritec.models.post

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PeriodTime(
    @SerializedName("day")
    val day: String,
    @SerializedName("time")
    val time: String
) : Parcelable
