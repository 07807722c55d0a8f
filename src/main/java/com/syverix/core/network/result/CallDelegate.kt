/*
 * Adapts a Retrofit Call<TIn> into a Call<TOut> around a wrapped proxy call. Cancellation, the
 * request, the state flags and the timeout come straight from the proxy, so cancelling the wrapper
 * cancels the real request. Enqueue, execute and clone go to three abstract hooks, where
 * subclasses convert the proxy's results.
 */
package com.syverix.core.network.result

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Forwards every call to proxy except enqueue, execute and clone, which subclasses implement.
 */
abstract class CallDelegate<TIn, TOut>(
    protected val proxy: Call<TIn>,
) : Call<TOut> {
    override fun enqueue(callback: Callback<TOut>) = enqueueImpl(callback)
    override fun clone(): Call<TOut> = cloneImpl()

    override fun cancel() = proxy.cancel()
    override fun execute(): Response<TOut> = executeImpl()
    override fun request(): Request = proxy.request()
    override fun isExecuted(): Boolean = proxy.isExecuted
    override fun isCanceled(): Boolean = proxy.isCanceled
    override fun timeout(): Timeout = proxy.timeout()

    abstract fun enqueueImpl(callback: Callback<TOut>)
    abstract fun executeImpl(): Response<TOut>
    abstract fun cloneImpl(): Call<TOut>
}
