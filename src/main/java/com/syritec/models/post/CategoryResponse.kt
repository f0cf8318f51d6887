/*
 * A parcelable category with a numeric id and a name, read from JSON and passable between Android
 * components.
 */
package com.syritec.models.post

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
) : Parcelable
