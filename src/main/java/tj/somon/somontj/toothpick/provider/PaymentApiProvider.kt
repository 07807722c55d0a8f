/*
 * Builds PaymentApiService against the PaymentApiUrl host, using the same OkHttp client, Gson
 * converter and RxJava2 adapters as the other services.
 */
package tj.somon.somontj.toothpick.provider

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tj.somon.somontj.retrofit.PaymentApiService
import tj.somon.somontj.toothpick.qualifier.PaymentApiUrl

class PaymentApiProvider @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    @PaymentApiUrl private val url: String
) : Provider<PaymentApiService> {

    /**
     * Each call creates a new Retrofit and service instance. Retrofit rejects a malformed URL
     * here, and the URL should end in "/".
     */
    override fun get(): PaymentApiService = Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(PaymentApiService::class.java)
}
