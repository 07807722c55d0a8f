/*
 * Builds TranslateService on the same BaseApiUrl host as ApiService, with the shared OkHttp
 * client, Gson bodies and RxJava2 call adapters.
 */
package tj.somon.somontj.toothpick.provider

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tj.somon.somontj.retrofit.TranslateService
import tj.somon.somontj.toothpick.qualifier.BaseApiUrl

class TranslateApiProvider @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    @BaseApiUrl private val baseApiUrl: String
) : Provider<TranslateService> {

    /**
     * Each call creates a new Retrofit instance. A malformed base URL throws here, and the URL
     * should end in "/".
     */
    override fun get(): TranslateService = Retrofit.Builder()
        .baseUrl(baseApiUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(TranslateService::class.java)
}
