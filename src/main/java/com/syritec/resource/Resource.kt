package com.syritec.resource

import java.io.IOException

/**
 * Outcome of a network call: the parsed body of type [T], or a failure. An HTTP failure carries
 * the error body parsed as [E].
 */
sealed class Resource<out T, out E> {

    data class Success<out T>(val data: T) : Resource<T, Nothing>()

    sealed class Failure<out E> : Resource<Nothing, E>() {
        data class HttpFailure<out E>(val code: Int, val body: E) : Failure<E>()
        data class NetworkFailure(val error: IOException) : Failure<Nothing>()
        data class UnknownFailure(val error: Throwable) : Failure<Nothing>()
    }

    companion object {
        // A successful response may have no body; a null is passed through as the data unchanged.
        @Suppress("UNCHECKED_CAST")
        fun <T> success(data: T?): Resource<T, Nothing> = Success(data as T)

        fun <E> httpFailure(code: Int, body: E): Resource<Nothing, E> = Failure.HttpFailure(code, body)

        fun networkFailure(error: IOException): Resource<Nothing, Nothing> = Failure.NetworkFailure(error)

        fun unknownFailure(error: Throwable): Resource<Nothing, Nothing> = Failure.UnknownFailure(error)
    }
}
