/*
 * Adapts a Retrofit call so its outcome reaches the caller as a successful Response holding a
 * Resource: success, HTTP failure with an optionally converted error body, network failure or
 * unknown failure. enqueue gives the wrapped call a ResultCallback, which sorts each response or
 * throwable into one of these cases and passes it on. Only a CancellationException reaches the
 * caller's onFailure, so cancellation still propagates.
 */
package com.syritec.network.adapter

import com.syritec.resource.Resource
import com.syritec.resource.StatusCode
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * errorType is the type the error body is converted into, and annotations are handed to Retrofit
 * so it picks the matching converter.
 */
internal class RequestResultCall<T : Any>(
    private val retrofit: Retrofit,
    private val annotations: Array<Annotation>,
    proxy: Call<T>,
    private val errorType: Type
) : CallDelegate<T, Resource<T, Any>>(proxy) {

    override fun enqueue(callback: Callback<Resource<T, Any>>) = proxy.enqueue(
        ResultCallback(
            retrofit = retrofit,
            annotations = annotations,
            proxy = this,
            callback = callback,
            errorType = errorType
        )
    )

    /**
     * Clones the wrapped call so the copy can be enqueued on its own, keeping the same error type
     * and converter lookup.
     */
    override fun clone() = RequestResultCall(
        retrofit = retrofit,
        annotations = annotations,
        proxy = proxy.clone(),
        errorType = errorType
    )

    private class ResultCallback<T : Any>(
        private val retrofit: Retrofit,
        private val annotations: Array<Annotation>,
        private val proxy: RequestResultCall<T>,
        private val callback: Callback<Resource<T, Any>>,
        private val errorType: Type
    ) : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                // body() can be null, for example on a 204 response, and is wrapped as is.
                callback.onResponse(proxy, Response.success(Resource.success(response.body())))
            } else {

                val errorBody: ResponseBody? = response.errorBody()

                // Only codes in HTTP_CLIENT_FAILURE_RANGE with a non-empty body are converted.
                // contentLength is -1 when the length is unknown, so such bodies are skipped.
                val isCustomError = response.code() in StatusCode.HTTP_CLIENT_FAILURE_RANGE
                val isErrorBodyPresent = errorBody != null && errorBody.contentLength() > 0

                val body = when {
                    // When the error type is Unit or Any, no conversion is attempted and the
                    // failure carries Unit.
                    errorType in listOf(Unit::class.java, Any::class.java) -> Unit
                    isCustomError && isErrorBodyPresent -> {
                        try {
                            val converter: Converter<ResponseBody, Any> =
                                retrofit.responseBodyConverter(errorType, annotations)
                            converter.convert(errorBody!!)
                        } catch (e: Throwable) {
                            // Any conversion error other than cancellation is reported as an
                            // unknown failure instead of an HTTP failure.
                            if(e is CancellationException) {
                                callback.onFailure(proxy, e)
                                return
                            }
                            callback.onResponse(
                                call as Call<Resource<T, Any>>,
                                Response.success(
                                    Resource.unknownFailure(e)
                                )
                            )
                            return
                        }
                    }
                    else -> null
                }
                // body is null when the code is outside the range or the error body is empty, so
                // the failure then carries only the status code.
                val resource = Resource.httpFailure<T>(response.code(),body as T)
                callback.onResponse(
                    call as Call<Resource<T, Any>>,
                    Response.success(resource)
                )
            }
        }

        // An IOException, such as a timeout or a dropped connection, becomes a network failure.
        // Any other throwable becomes an unknown failure.
        override fun onFailure(call: Call<T>, error: Throwable) {
            if(error is CancellationException) {
                callback.onFailure(proxy, error)
            } else {
                when (error) {
                    is IOException -> {
                        callback.onResponse(
                            call as Call<Resource<T, Any>>,
                            Response.success(Resource.networkFailure(error))
                        )
                    }
                    else -> {
                        callback.onResponse(
                            call as Call<Resource<T, Any>>,
                            Response.success(Resource.unknownFailure(error))
                        )
                    }
                }
            }
        }
    }
}
