package com.syverix.core.network.result

import java.lang.reflect.Type

import kotlin.Result

import retrofit2.Call
import retrofit2.Callback

internal class ResultCall<T>(
    proxy: Call<T>,
    private val type: Type,
) : CallDelegate<T, Result<T>>(proxy) {

    override fun enqueueImpl(callback: Callback<Result<T>>) {
        // The callback is reached through ResultMapperCallback, which also gets this call and the
        // type.
        proxy.enqueue(ResultMapperCallback(callback, this, type))
    }

    override fun cloneImpl(): ResultCall<T> = ResultCall(proxy.clone(), type)
}
