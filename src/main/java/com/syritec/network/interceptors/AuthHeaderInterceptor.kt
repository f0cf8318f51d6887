/*
 * Adds one header whose value comes from calling the supplied function on every request. An empty
 * value sends the request without that header.
 */
package com.syritec.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val headerTokenName: String,
    private val headerTokenValueFun: () -> String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val value = headerTokenValueFun()
        // addHeader appends, so any existing header with the same name stays alongside the new
        // one.
        return if (!value.isNullOrEmpty()) {
            chain.proceed(chain.request()
                .newBuilder()
                .addHeader(headerTokenName, value)
                .build())
        } else {
            chain.proceed(chain.request().newBuilder().build())
        }
    }
}
