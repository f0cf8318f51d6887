/*
 * Holds an error body's "errors" object, mapping each key to its message list.
 */
package com.syritec.models.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorApiModel(
        @Expose
        @SerializedName("errors")
        val errorMap: Map<String, List<String>>
)
