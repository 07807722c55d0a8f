/*
 * Shared Retrofit setup used by the providers that build Retrofit directly instead of going
 * through RetrofitClient.
 */
@file:JvmName("ApiServiceModuleKt")

package tj.somon.somontj.di.module

import com.google.gson.Gson
import com.syverix.core.network.result.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

fun Retrofit.Builder.defaultFactories(
    gson: Gson,
    okHttpClient: OkHttpClient
): Retrofit.Builder {
    // Retrofit tries factories in the order they were added: scalars come before Gson so String
    // and primitive bodies skip JSON parsing, and ResultCallAdapterFactory is asked before the
    // RxJava2 adapter.
    return this
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
}
