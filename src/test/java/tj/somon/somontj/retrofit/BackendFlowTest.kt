/*
 * Assembles a Retrofit client by hand from the app's pieces: OkHttp with the authorization
 * interceptor, the network module's Gson and the server address from AppCustomization.
 * ApiServiceModule then turns that client into the auth and main API services. The single test
 * logs in first and stores the token, and every later request depends on the interceptor sending
 * it.
 */
package tj.somon.somontj.retrofit

import backend.BackendServer
import com.google.gson.JsonParser
import com.syverix.core.network.CoreNetworkModule
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import tj.somon.somontj.di.module.ApiServiceModule
import tj.somon.somontj.di.module.NetworkModule
import tj.somon.somontj.model.system.PrefManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.retrofit.request.FavoriteList
import tj.somon.somontj.retrofit.request.RemoveReason
import tj.somon.somontj.retrofit.request.VerifyPhone
import tj.somon.somontj.BackendStandInTest

/**
 * The app's API services, built as its DI module builds them, against the backend stand-in on this machine:
 * log in with the code the server issued, post an advert, find it, add it to favourites, delete it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendFlowTest : BackendStandInTest() {

    /**
     * The token stays null until login succeeds, and the interceptor reads it on each request, so
     * calls made before that go out without it.
     */
    private var token: String? = null
    private val okHttp = OkHttpClient.Builder()
        .addInterceptor(AuthorizationInterceptor(object : TokenProvider {
            override fun getToken() = token
        }))
        .build()
    private val client = RetrofitClient(
        okHttp,
        object : LanguageProvider {
            // No language and an empty prefix, so requests carry no language setting.
            override val language: String? = null
            override val prefix = ""
        },
        // the app's Gson, with the deserializers its network module registers
        NetworkModule().gson({ PrefManager(ApplicationProvider.getApplicationContext(), Gson()) }, CoreNetworkModule().defaultGson()),
        object : ServerAddressProvider {
            // A getter, so the address is read from AppCustomization on each use.
            override val serverAddress get() = AppCustomization.getServerAddress()
        },
    )
    private val module = ApiServiceModule()

    @Test
    fun postedAdvertIsListedFoundFavouredAndDeleted() {
        val auth = module.provideAuthApiService(AppCustomization.getBaseUrl(null), client)
        val api = module.provideApiService(AppCustomization.getBaseUrl(null), client)
        val phone = "+10000000077"

        assertTrue(auth.authCodeRx(phone, "sms").blockingGet().isValid)
        val code = BackendServer.store.issuedCode(phone)!!
        // A leading zero makes a wrong code, which must be rejected before the right one is
        // accepted.
        assertFalse(auth.verifyPhoneCode(1, VerifyPhone(phone, "0$code", "sms")).blockingGet().isValid)
        val login = auth.verifyPhoneCode(1, VerifyPhone(phone, code, "sms")).blockingGet()
        assertTrue(login.isValid)
        token = login.token

        // The rubric of an existing advert is used, so the new advert's category is one the store
        // knows.
        val rubric = BackendServer.store.ads.values.first().rubric
        // The advert goes in as a raw JSON string and the response body is read as text, from
        // which its new id is parsed.
        val posted = api.createAdItemRx("""{"title": "Blue kayak", "description": "Two seats", "price": "300", "rubric": $rubric}""")
            .blockingGet().string()
        val id = JsonParser.parseString(posted).asJsonObject["id"].asInt

        assertTrue(api.getAdvertsRx(null, 100, "list").blockingGet().results.any { it.id == id })
        // A search for "kayak" must find exactly one advert, the one just posted.
        assertEquals(1, api.allTypeAdverts(mapOf("q" to "kayak")).blockingGet().count)

        assertTrue(api.addToFavorites(FavoriteList(id)).blockingGet().isSuccessful)
        assertTrue(api.favorites(1, 50, null, null).blockingGet().results.any { it.id == id })

        // Removal with reason 1 and no text; afterwards the listing must no longer contain the id.
        api.removeAdRx(id, RemoveReason(1, null)).blockingGet()
        assertFalse(api.getAdvertsRx(null, 100, "list").blockingGet().results.any { it.id == id })
    }
}
