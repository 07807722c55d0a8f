package com.syverix.core.network.result

import java.lang.reflect.Type

import kotlin.Result

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns the outcome of the wrapped call into a successful Response holding a Result: the body on a
 * 2xx (Unit for an empty body of a Unit call), an HttpException otherwise, or the transport error.
 */
internal class ResultMapperCallback<T>(
    private val callback: Callback<Result<T>>,
    private val call: Call<Result<T>>,
    private val type: Type,
) : Callback<T> {

    override fun onResponse(proxyCall: Call<T>, response: Response<T>) {
        val body = response.body()
        val result: Result<T> = when {
            response.isSuccessful && body != null -> Result.success(body)
            @Suppress("UNCHECKED_CAST")
            response.isSuccessful && type == Unit::class.java -> Result.success(Unit as T)
            else -> Result.failure(HttpException(response))
        }
        callback.onResponse(call, Response.success(result))
    }

    override fun onFailure(proxyCall: Call<T>, t: Throwable) {
        callback.onResponse(call, Response.success(Result.failure(t)))
    }
}
