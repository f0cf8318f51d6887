/*
 * Base class for Retrofit call wrappers that expose a Call<In> as a Call<Out>. Cancellation,
 * request, state and timeout are forwarded to the wrapped call, and subclasses supply enqueue and
 * clone.
 */
package com.syritec.network.adapter

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Response

internal abstract class CallDelegate<In : Any, Out : Any>(
    protected val proxy: Call<In>
) : Call<Out> {
    /**
     * Synchronous execution is not supported and throws NotImplementedError, so only enqueue can
     * be used.
     */
    override fun execute() = throw NotImplementedError()
    override fun cancel() = proxy.cancel()
    override fun request(): Request = proxy.request()
    override fun isExecuted() = proxy.isExecuted
    override fun isCanceled() = proxy.isCanceled
    override fun timeout() = proxy.timeout()
}
