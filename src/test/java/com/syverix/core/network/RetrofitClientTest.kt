package com.syverix.core.network

import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException

/** A service's suspend function that returns Result, made as the app makes it, when its answer is there before the caller suspends. */
class RetrofitClientTest {

    private fun service(code: Int, body: String): HomeEvaluationApiService {
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody()).build()
        }
        // the call runs on the caller's own thread, so it has its answer before the caller could suspend
        val client = OkHttpClient.Builder().dispatcher(Dispatcher(MoreExecutors.newDirectExecutorService())).addInterceptor(server).build()
        val language = object : LanguageProvider { override val language = null; override val prefix = "" }
        val address = object : ServerAddressProvider { override val serverAddress = "http://127.0.0.1" }
        return RetrofitClient(client, language, Gson(), address).createService("https://__server__/api/", HomeEvaluationApiService::class.java)
    }

    @Test
    fun answerThatCameBeforeTheCallerSuspendedIsItsResult() = runBlocking {
        assertEquals("abc", service(200, """{"token": "abc"}""").getSessionToken().getOrThrow().token)
        assertEquals(401, (service(401, "{}").getSessionToken().exceptionOrNull() as HttpException).code())
    }
}
