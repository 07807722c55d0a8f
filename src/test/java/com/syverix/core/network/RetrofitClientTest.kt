/*
 * Checks that RetrofitClient services whose suspend functions return Result behave as expected,
 * using HomeEvaluationApiService.getSessionToken. service() builds an OkHttpClient whose
 * dispatcher runs calls on the caller's thread and whose last interceptor answers with a fixed
 * code and body. The first test expects a 200 body to give a success and a 401 to give a failure
 * holding a retrofit HttpException. The second test builds the client with
 * getHomeEvaluationOkHttpClientBuilder. It expects a request that timed out once to be sent again
 * and to succeed.
 */
package com.syverix.core.network

import android.content.ContextWrapper
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import com.syverix.core.network.providers.AppVersionProvider
import com.syverix.core.network.providers.ChuckerProvider
import com.syverix.core.network.providers.DeviceIdProvider
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TimeoutProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.core.network.providers.VigoSessionProvider
import com.syverix.core.network.utils.getHomeEvaluationOkHttpClientBuilder
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService
import java.io.File
import java.net.SocketTimeoutException
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** A service's suspend function that returns Result, made as the app makes it, when its answer is there before the caller suspends. */
@RunWith(RobolectricTestRunner::class) // the monitoring interceptor of the app's clients reads Android's clock
class RetrofitClientTest {

    /**
     * Every request this service sends gets back the given code and body.
     */
    private fun service(code: Int, body: String): HomeEvaluationApiService {
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody()).build()
        }
        // the call runs on the caller's own thread, so it has its answer before the caller could suspend
        val client = OkHttpClient.Builder().dispatcher(Dispatcher(MoreExecutors.newDirectExecutorService())).addInterceptor(server).build()
        val language = object : LanguageProvider { override val language = null; override val prefix = "" }
        val address = object : ServerAddressProvider { override val serverAddress = "http://127.0.0.1" }
        // No request leaves the process, whatever host the base URL names, because the interceptor
        // answers it.
        return RetrofitClient(client, language, Gson(), address).createService("https://__server__/api/", HomeEvaluationApiService::class.java)
    }

    @Test
    fun answerThatCameBeforeTheCallerSuspendedIsItsResult() = runBlocking {
        // On 200 getOrThrow gives the parsed token; on 401 the Result's exception is an
        // HttpException that carries the code.
        assertEquals("abc", service(200, """{"token": "abc"}""").getSessionToken().getOrThrow().token)
        assertEquals(401, (service(401, "{}").getSessionToken().exceptionOrNull() as HttpException).code())
    }

    @Test
    fun requestThatTimedOutOnceIsSentAgain() = runBlocking {
        // Counts the calls that reach the answering interceptor: the first throws
        // SocketTimeoutException, and later ones answer 200.
        var sent = 0
        val server = Interceptor { chain ->
            if (++sent == 1) throw SocketTimeoutException("timeout")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                .body("""{"token": "abc"}""".toResponseBody()).build()
        }
        val language = object : LanguageProvider { override val language = null; override val prefix = "" }
        // ContextWrapper(null), a 1 MiB cache (1 shl 20 bytes) in the temp directory, and null
        // token, device id and session.
        val client = getHomeEvaluationOkHttpClientBuilder(
            ContextWrapper(null), false, Cache(File(System.getProperty("java.io.tmpdir"), "retrofit-client-test"), 1L shl 20),
            object : TokenProvider { override fun getToken() = null },
            object : DeviceIdProvider { override val deviceId = null },
            object : VigoSessionProvider { override val session = null },
            object : ChuckerProvider { override val isChuckerEnable = false },
            object : TimeoutProvider { override val readTimeout = 30L; override val writeTimeout = 30L },
            object : AppVersionProvider { override val appVersionName = "1.0"; override val appVersionCode = 1 },
            language, null,
        ).addInterceptor(server).build()
        val address = object : ServerAddressProvider { override val serverAddress = "http://127.0.0.1" }
        val service = RetrofitClient(client, language, Gson(), address).createService("https://__server__/api/", HomeEvaluationApiService::class.java)
        // A success here means the client built from the builder sent the request a second time
        // after the timeout.
        assertEquals("abc", service.getSessionToken().getOrThrow().token)
    }
}
