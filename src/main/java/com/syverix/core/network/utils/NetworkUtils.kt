/*
 * Builds preconfigured OkHttp client builders and the two inline interceptors they install. Both
 * builder functions share the same base settings, optional debug setup, timeouts and an optional
 * device-refresh interceptor, then add application interceptors in a fixed order. OkHttp runs them
 * in that order on the way out and in reverse on the way back, so each earlier interceptor wraps
 * the later ones. The default builder also adds server time, unauthorized and server update
 * handling and debug-only response interceptors, which the home evaluation builder leaves out.
 */
package com.syverix.core.network.utils

import android.content.Context
import android.os.SystemClock
import com.syverix.core.network.extensions.addDebugSettings
import com.syverix.core.network.extensions.addTimeouts
import com.syverix.core.network.extensions.handleResponse
import com.syverix.core.network.extensions.handleTimeOutErrorForVigo
import com.syverix.core.network.interceptors.AcceptLanguageInterceptor
import com.syverix.core.network.interceptors.AppInfoInterceptor
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.interceptors.CrashlyticsLoggingInterceptor
import com.syverix.core.network.interceptors.FuelResponseRewriteInterceptor
import com.syverix.core.network.interceptors.HomeResponseRewriteInterceptor
import com.syverix.core.network.interceptors.JsonResponseTapInterceptor
import com.syverix.core.network.interceptors.RefreshDeviceInterceptor
import com.syverix.core.network.interceptors.ServerTimeInterceptor
import com.syverix.core.network.interceptors.ServerUpdateInterceptor
import com.syverix.core.network.interceptors.StoriesResponseRewriteInterceptor
import com.syverix.core.network.interceptors.UnauthorizedInterceptor
import com.syverix.core.network.providers.AppVersionProvider
import com.syverix.core.network.providers.ChuckerProvider
import com.syverix.core.network.providers.DeviceIdProvider
import com.syverix.core.network.providers.DeviceInfoLoaderProvider
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.core.network.providers.ServerUpdateActionsProvider
import com.syverix.core.network.providers.TimeoutProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.core.network.providers.VigoSessionProvider
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Returns a Builder rather than a client, so callers can still change settings and must call
 * build() themselves. Passing a null deviceInfoLoader leaves out the device-refresh interceptor,
 * and deviceIdProvider then goes unused.
 */
fun getDefaultOkHttpClientBuilder(
    application: Context,
    isDebugMode: Boolean,
    cache: Cache,
    tokenProvider: TokenProvider,
    deviceIdProvider: DeviceIdProvider,
    vigoSessionProvider: VigoSessionProvider,
    chuckerProvider: ChuckerProvider,
    serverTimeProvider: ServerTimeProvider,
    serverUpdateActionsProvider: ServerUpdateActionsProvider,
    timeoutProvider: TimeoutProvider,
    appVersionProvider: AppVersionProvider,
    languageProvider: LanguageProvider,
    deviceInfoLoader: DeviceInfoLoaderProvider?
) = OkHttpClient.Builder()
    .apply {
        cache(cache)
        retryOnConnectionFailure(true)
        // Redirects are not followed, so 3xx responses reach the interceptors and the caller
        // unchanged, including switches between HTTP and HTTPS.
        followRedirects(false)
        followSslRedirects(false)
        // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated; OkHttp requires HTTP/1.1 to be
        // in this list.
        protocols(listOf(Protocol.HTTP_1_1))
        if (isDebugMode) {
            addDebugSettings(
                application,
                chuckerProvider
            )
        }
        addTimeouts(timeoutProvider)
        if (deviceInfoLoader != null) {
            addInterceptor(
                RefreshDeviceInterceptor(
                    deviceIdProvider,
                    deviceInfoLoader
                )
            )
        }
        // Any IOException thrown by the interceptors added after this one, or by the network,
        // becomes a synthetic 503 response here. Only the device-refresh interceptor, when
        // present, sits outside it and sees that response instead of an exception.
        addInterceptor(noInternetInterceptor())
        addInterceptor(getVigoInterceptor(vigoSessionProvider))
        addInterceptor(AcceptLanguageInterceptor(languageProvider))
        addInterceptor(AppInfoInterceptor(appVersionProvider))
        addInterceptor(ServerTimeInterceptor(serverTimeProvider))
        addInterceptor(AuthorizationInterceptor(tokenProvider, isDebugMode))
        addInterceptor(UnauthorizedInterceptor(application, serverUpdateActionsProvider))
        addInterceptor(ServerUpdateInterceptor(application, serverUpdateActionsProvider))
        addInterceptor(CrashlyticsLoggingInterceptor())
        // These are added last, so they sit closest to the network, and whatever they return is
        // what every interceptor added above receives.
        if (isDebugMode) {
            addInterceptor(HomeResponseRewriteInterceptor())
            addInterceptor(StoriesResponseRewriteInterceptor())
            addInterceptor(FuelResponseRewriteInterceptor())
            addInterceptor(JsonResponseTapInterceptor())
        }
    }

/**
 * Uses the same base settings and interceptor order as the default builder, minus server time,
 * unauthorized and server update handling and the debug response interceptors, so it needs no
 * providers for those.
 */
fun getHomeEvaluationOkHttpClientBuilder(
    application: Context,
    isDebugMode: Boolean,
    cache: Cache,
    tokenProvider: TokenProvider,
    deviceIdProvider: DeviceIdProvider,
    vigoSessionProvider: VigoSessionProvider,
    chuckerProvider: ChuckerProvider,
    timeoutProvider: TimeoutProvider,
    appVersionProvider: AppVersionProvider,
    languageProvider: LanguageProvider,
    deviceInfoLoader: DeviceInfoLoaderProvider?
) = OkHttpClient.Builder()
    .apply {
        cache(cache)
        retryOnConnectionFailure(true)
        followRedirects(false)
        followSslRedirects(false)
        protocols(listOf(Protocol.HTTP_1_1))
        if (isDebugMode) {
            addDebugSettings(
                application,
                chuckerProvider
            )
        }
        addTimeouts(timeoutProvider)
        if (deviceInfoLoader != null) {
            addInterceptor(
                RefreshDeviceInterceptor(
                    deviceIdProvider,
                    deviceInfoLoader
                )
            )
        }
        addInterceptor(noInternetInterceptor())
        addInterceptor(getVigoInterceptor(vigoSessionProvider))
        addInterceptor(AcceptLanguageInterceptor(languageProvider))
        addInterceptor(AppInfoInterceptor(appVersionProvider))
        addInterceptor(AuthorizationInterceptor(tokenProvider, isDebugMode))
        addInterceptor(CrashlyticsLoggingInterceptor())
    }

/**
 * Callers get a 503 with a JSON error body instead of an exception. Only IOException is caught;
 * any other exception passes through.
 */
fun noInternetInterceptor() = Interceptor { chain ->
    try {
        chain.proceed(chain.request())
    } catch (e: IOException) {
        // Example: a failed DNS lookup throws UnknownHostException, which gives the message
        // no_internet and the body {"error":"no_internet"}.
        val errorCode = when (e) {
            is UnknownHostException, is ConnectException -> "no_internet"

            is SocketTimeoutException -> "timeout"

            else -> "network_error"
        }

        // The synthetic response carries the original request, so callers can still read its URL.
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(503)
            .message(errorCode)
            .body("{\"error\":\"$errorCode\"}".toResponseBody("application/json".toMediaType()))
            .build()
    }
}

fun getVigoInterceptor(sessionProvider: VigoSessionProvider) = Interceptor { chain ->
    val request = chain.request()
    // elapsedRealtime is monotonic, so the start time given to handleResponse is unaffected by
    // wall-clock changes.
    val startTime = SystemClock.elapsedRealtime()

    // Добавляем к запросу заголовок Accept
    val modifiedRequest = request.newBuilder()
        .addHeader("Accept", "application/json")
        .build()

    // Сессия Vigo для мониторинга, может отсутствовать
    val session = sessionProvider.session

    // The copy with the header is what gets sent and retried. addHeader appends, so a request that
    // already has an Accept header goes out with both values.
    try {
        val response = chain.proceed(modifiedRequest)
        // Only the first attempt's response is reported. With a null session, nothing is reported
        // and the response still passes through.
        session?.handleResponse(response, startTime)

        response
    } catch (e: SocketTimeoutException) {
        // The timeout is reported, then the same request is sent once more, and that response is
        // returned without being reported. Other IOExceptions are not caught here.
        session?.handleTimeOutErrorForVigo(modifiedRequest)
        // A second timeout is not caught here; the no-internet interceptor around this one
        // turns it into its 503 "timeout" response.
        chain.proceed(modifiedRequest) // повторяем запрос после таймаута
    }
}
