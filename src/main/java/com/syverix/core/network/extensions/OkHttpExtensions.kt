/*
 * Provides helpers for building OkHttp clients and uploads. The builder extensions return the same
 * builder through apply, so they chain with other builder calls. The VigoSession functions forward
 * to the tj.somon.somontj.extension functions, which are imported under other names.
 */
package com.syverix.core.network.extensions

import android.content.Context
import com.syverix.core.network.providers.ChuckerProvider
import com.syverix.core.network.providers.TimeoutProvider
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import tj.somon.somontj.extension.handleResponse as reportResponse
import tj.somon.somontj.extension.handleTimeOutErrorForVigo as reportTimeout
import vigo.sdk.VigoSession

/**
 * Debug clients log each call with its body when the network inspector is switched on.
 */
fun OkHttpClient.Builder.addDebugSettings(application: Context, chuckerProvider: ChuckerProvider): OkHttpClient.Builder = apply {
    // The flag is read once while the builder is configured, so switching it later does not change
    // a client that is already built.
    if (chuckerProvider.isChuckerEnable) {
        // BODY level logs headers and full bodies, tagged OkHttp at verbose level through Timber.
        addInterceptor(HttpLoggingInterceptor { Timber.tag("OkHttp").v(it) }.apply { level = HttpLoggingInterceptor.Level.BODY })
    }
}

/** Read and write timeouts in seconds. */
fun OkHttpClient.Builder.addTimeouts(timeoutProvider: TimeoutProvider): OkHttpClient.Builder = apply {
    // The provider's values are taken as seconds; for example, 30 gives a 30-second timeout. The
    // connect timeout is left as the builder has it.
    readTimeout(timeoutProvider.readTimeout, TimeUnit.SECONDS)
    writeTimeout(timeoutProvider.writeTimeout, TimeUnit.SECONDS)
}

/**
 * Forwards the response and its start time unchanged to the imported handleResponse.
 */
fun VigoSession.handleResponse(response: Response, startElapsedRealtime: Long) =
    reportResponse(response, startElapsedRealtime)

/**
 * The request may be null and is passed on as it is.
 */
fun VigoSession.handleTimeOutErrorForVigo(request: Request?) = reportTimeout(request)

/** The file as an image part of a multipart request. */
fun File.createImagePart(partName: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(partName, name, asRequestBody("image/*".toMediaTypeOrNull()))
