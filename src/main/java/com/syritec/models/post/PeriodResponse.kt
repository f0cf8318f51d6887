/*
 * A parcelable period built from optional open and close PeriodTime values, so either end may be
 * missing.
 */
package com.syritec.models.post

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PeriodResponse(

    @SerializedName("open")
    val openPeriod: PeriodTime?,

    @SerializedName("close")
    val closePeriodTime: PeriodTime?

) : Parcelable
