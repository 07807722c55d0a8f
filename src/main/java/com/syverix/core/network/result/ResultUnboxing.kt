package com.syverix.core.network.result

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

import kotlin.Result

import retrofit2.Retrofit

/**
 * Creates [service] as [Retrofit.create] does, for suspend functions that return Result through
 * ResultCallAdapterFactory. A Kotlin caller reads a Result returned without suspending as its inner
 * value and only a Result it is resumed with as the boxed Result, while Retrofit returns the boxed
 * Result either way: a response that came before the caller suspended failed with a
 * ClassCastException. This service hands such a Result on as its inner value.
 */
fun <S> Retrofit.createUnboxingResults(service: Class<S>): S {
    val retrofitService = create(service)
    val unbox = Result::class.java.getMethod("unbox-impl")
    return service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
        val value = try {
            method.invoke(retrofitService, *args.orEmpty())
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        if (value is Result<*>) unbox.invoke(value) else value
    })
}
