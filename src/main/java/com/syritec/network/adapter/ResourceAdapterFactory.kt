/*
 * Retrofit calls get() for each service method's return type. Anything that is not a parameterized
 * Call<Resource<T, E>> gets null, so Retrofit tries the other adapter factories. For a match, the
 * adapter reports T as the type the body converter must produce. It wraps each call in
 * RequestResultCall, which receives retrofit, the method's annotations and E.
 */
package com.syritec.network.adapter

import com.syritec.resource.Resource
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves suspend service methods declared to return Resource<T, E>: Retrofit sees them as
 * Call<Resource<T, E>>. The body is converted as T and an HTTP error body as E.
 */
class ResourceAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Resource::class.java || callType !is ParameterizedType) {
            return null
        }
        val successType = getParameterUpperBound(0, callType)
        val errorType = getParameterUpperBound(1, callType)
        return ResourceCallAdapter(retrofit, annotations, successType, errorType)
    }

    private class ResourceCallAdapter(
        private val retrofit: Retrofit,
        private val annotations: Array<Annotation>,
        private val successType: Type,
        private val errorType: Type
    ) : CallAdapter<Any, Call<Resource<Any, Any>>> {

        /**
         * For Resource<ProfileResponse, ErrorApiModel>, this makes Retrofit pick a converter for
         * ProfileResponse.
         */
        override fun responseType(): Type = successType

        override fun adapt(call: Call<Any>): Call<Resource<Any, Any>> = RequestResultCall(
            retrofit = retrofit,
            annotations = annotations,
            proxy = call,
            errorType = errorType
        )
    }
}
