/*
 * Lets Retrofit service methods return Call<Result<T>>. For such return types it builds a
 * ResponseResultAdapter for T. It returns null for any other type, so Retrofit moves on to the
 * next registered factory.
 */
package com.syverix.core.network.result

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects

import kotlin.Result

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {

        return if (getRawType(returnType) == Call::class.java) {
            handleCallType(returnType)
        } else {
            null
        }
    }

    private fun handleCallType(returnType: Type): CallAdapter<*, *>? {
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != Result::class.java) {
            return null
        }
        // Example: for Call<Result<User>>, callType is Result<User> and resultType is User, which
        // becomes the body type that Retrofit's converter decodes.
        val resultType = getParameterUpperBound(0, callType as ParameterizedType)
        return ResponseResultAdapter(Objects.requireNonNull(resultType))
    }
}
