/*
 * Builds Retrofit service proxies for any base URL, all sharing the injected OkHttpClient and
 * Gson. Each createService call builds a new Retrofit instance, so nothing is cached between
 * calls.
 */
package tj.somon.somontj.retrofit

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import javax.inject.Inject

class RetrofitClient @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val gson: Gson
) {

    private fun provideApiClient(baseUrl: String, okHttpClient: OkHttpClient): Retrofit {
        // Converters are tried in the order they are registered, so scalars handles String and
        // primitive bodies and Gson handles everything else. Retrofit rejects a base URL whose
        // path lacks a trailing slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    fun <S> createService(baseUrl: String, serviceClass: Class<S>): S =
        provideApiClient(baseUrl, okHttpClient).create(serviceClass)

}
