/*
 * Wraps a Retrofit call so its body arrives as a Kotlin Result. In both the asynchronous enqueue
 * path and the blocking execute path, the proxy's outcome goes through ResultMapperCallback.
 */
package com.syverix.core.network.result

import java.lang.reflect.Type

import kotlin.Result

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResultCall<T>(
    proxy: Call<T>,
    private val type: Type,
) : CallDelegate<T, Result<T>>(proxy) {

    override fun enqueueImpl(callback: Callback<Result<T>>) {
        proxy.enqueue(ResultMapperCallback(callback, this, type))
    }

    override fun executeImpl(): Response<Result<T>> {
        // Mapped as enqueue maps it: the body is a Result, and a failure is wrapped in it, not thrown.
        lateinit var mapped: Response<Result<T>>
        val mapper = ResultMapperCallback(object : Callback<Result<T>> {
            override fun onResponse(call: Call<Result<T>>, response: Response<Result<T>>) { mapped = response }
            override fun onFailure(call: Call<Result<T>>, t: Throwable) = Unit
        }, this, type)
        // runCatching turns an exception thrown by proxy.execute into a call to the mapper's
        // onFailure, so a success and a failure go through the same mapping.
        runCatching { proxy.execute() }.fold({ mapper.onResponse(proxy, it) }, { mapper.onFailure(proxy, it) })
        return mapped
    }

    /**
     * The proxy is cloned as well, because a Retrofit call runs only once; the result is a fresh
     * ResultCall that has not run.
     */
    override fun cloneImpl(): ResultCall<T> = ResultCall(proxy.clone(), type)
}
