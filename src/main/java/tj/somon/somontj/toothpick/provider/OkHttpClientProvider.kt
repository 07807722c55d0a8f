/*
 * Builds the OkHttpClient for network calls with a disk cache under the app cache directory,
 * 30-second timeouts, redirect following and a 1-second ping interval. Application interceptors
 * run in the order they are added: device info first, but only when a stored device id exists,
 * then authorization, then one that adds headers and times each exchange. Each get() call builds a
 * new client.
 */
package tj.somon.somontj.toothpick.provider

import android.content.Context
import android.os.SystemClock
import java.io.File
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import tj.somon.somontj.Application
import tj.somon.somontj.Environment
import tj.somon.somontj.extension.handleResponse
import tj.somon.somontj.extension.handleTimeOutErrorForVigo
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.AuthorizationInterceptor2
import tj.somon.somontj.retrofit.DeviceInfoInterceptor

class OkHttpClientProvider @Inject constructor(
    private val context: Context,
    private val prefManager: PrefManager
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        val builder =
            OkHttpClient.Builder().cache(
                Cache(
                    File(context.cacheDir, "okhttp"),
                    Environment.CACHE_SIZE_BYTES
                )
            )
                .connectTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .pingInterval(1, TimeUnit.SECONDS)

        // A null device id skips this interceptor, so requests get no device info from it.
        prefManager.deviceInfo.id?.let { builder.addInterceptor(DeviceInfoInterceptor(it)) }
        builder.addInterceptor(AuthorizationInterceptor2(prefManager))

        // Adds the JSON Accept header, reports timings to Vigo and retries once on a socket timeout
        builder.addInterceptor(Interceptor { chain ->
            var response: Response
            val request = chain.request()
            // elapsedRealtime is monotonic, so the duration that handleResponse derives from this
            // start time is not affected by wall-clock changes.
            val startTime = SystemClock.elapsedRealtime()
            val requestWithHeaders = request.newBuilder().addHeader("Accept", "application/json")
                .build()
            // The session is read once per request; when it is null, the request still goes
            // through but nothing is reported.
            val session = Application.instance.session

            try {
                response = chain.proceed(requestWithHeaders)
                session?.handleResponse(response, startTime)
            } catch (socketTimeoutException: SocketTimeoutException) {
                session?.handleTimeOutErrorForVigo(requestWithHeaders)
                response = chain.proceed(requestWithHeaders)
            }
            response
        })
        return builder.build()
    }

    companion object {
        /**
         * Used for both the connect and the read timeout in get().
         */
        private const val READ_TIMEOUT = 30L
        private const val WRITE_TIMEOUT = 30L
    }
}
