/*
 * Turns key-value pairs into an OkHttp request body by putting them in a JSONObject and
 * serializing it to a JSON string.
 */
package com.syritec.network

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * A null contentType gives a body with no media type, and a repeated key keeps only its last value
 * because mapOf overwrites earlier entries.
 */
fun Array<out Pair<String, Any?>>.toRequestBody(
    contentType: String? = "application/json; charset=utf-8",
): RequestBody = JSONObject(mapOf(*this)).toString()
    .toRequestBody(contentType?.toMediaTypeOrNull())

fun Pair<String, Any?>.toRequestBody(
    contentType: String = "application/json; charset=utf-8",
): RequestBody = arrayOf(this).toRequestBody(contentType)
