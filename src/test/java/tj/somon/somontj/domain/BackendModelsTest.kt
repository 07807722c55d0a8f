package tj.somon.somontj.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.waitUntil
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import tj.somon.somontj.Application
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.interactor.ads.PageInfo
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.BackendStandInTest

/**
 * The app's repositories and interactors, taken from its own Hilt graph, turn the backend stand-in's answers into the
 * app's models: a listing page and the next one, the category tree, the user's own advert, the user's settings; and
 * the interceptors add what the server needs (the device key, the tree's time) and hear what it refuses (an expired token).
 */
@RunWith(RobolectricTestRunner::class)
class BackendModelsTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph = app.generatedComponent() as SingletonCImpl

    /** Runs the main looper until [single] answers: the app's interactors deliver on the UI scheduler. */
    private fun <T : Any> await(single: Single<T>): T {
        var result: Result<T>? = null
        val subscription = single.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        waitUntil("the answer") { result != null }
        subscription.dispose()
        return result!!.getOrThrow()
    }

    private fun <T : Any> await(observable: Observable<T>): T = await(observable.firstOrError())

    /**
     * Logs in as the app's login interactor does: a code sent by SMS, verified, the token kept in the preferences.
     * (Its authVerify goes on to report the user to YandexMetrica, which the Application never activates.)
     */
    private fun logIn(phone: String) {
        val profiles = graph.profileInteractorImpl()
        await(profiles.authSms(phone))
        val verified = await(profiles.repository.authVerifyCode(phone, BackendServer.store.issuedCode(phone)!!, "sms"))
        profiles.preference.setLoginToken(verified.token!!)
    }

    @Test
    fun listingPageAndItsNextPageHoldTheFilteredAdverts() {
        val devices = BackendServer.store.devices.keys.toSet()
        val ads = graph.adsInteractorProvider.get()
        val filter = AdFilter.Builder().withCategory(1).withMaxPrice(BigDecimal("100000")).withOrder("cheapest").build()
        val first = await(ads.loadAllAdverts(filter, PageInfo(2)))
        // Transport up to 100 000, cheapest first: the scooter, the Ford, the Toyota (the Honda costs more)
        assertEquals(3, first.count)
        assertEquals(listOf("Yamaha scooter", "Ford Focus 2012"), first.results.map { it.liteAd!!.title })
        assertEquals(listOf("Cars", "Motorcycles"), first.childCategories!!.map { it.name })
        // the filter screen's count: the same query, answered in a header
        assertEquals(3, await(ads.advertCount(filter)))

        val second = await(ads.loadAllAdverts(filter, PageInfo(2).apply { nextPage = first.next!! }))
        assertEquals(listOf("Toyota Corolla 2015"), second.results.map { it.liteAd!!.title })
        assertEquals(BigDecimal("98000"), second.results.single().liteAd!!.price)
        assertNull(second.next)

        // the anonymous device got its key from the server before its first request, once, and keeps it
        assertEquals(setOf(graph.prefManagerProvider.get().deviceInfo.id), BackendServer.store.devices.keys - devices)
    }

    @Test
    fun categoryTreeIsStoredWithCountsAndRootsForEveryLevel() {
        val categories = graph.categoryInteractorImplProvider.get()
        val roots = categories.getCategories(true, true, false).toList().blockingGet()
        assertEquals(listOf("Transport", "Real estate", "Electronics", "Jobs", "Home and garden"), roots.map { it.name })
        assertEquals(listOf(4, 3, 2, 1, 2), roots.map { it.advertsCount })

        val transport = categories.getCategoriesByParentId(1).blockingGet()
        assertEquals(listOf("Cars", "Motorcycles"), transport.map { it.name })
        assertTrue(transport.all { it.rootParentId == 1 && it.parent == 1 })
        assertEquals(4, categories.getCategoriesByParentId(4).blockingGet().single().rootParentId)

        // asked again, the app names the time of its tree: nothing newer on the server (304), the stored tree stays
        val store = BackendServer.store
        store.categories += backend.Category(6, null, "Pets", "pets", 5)
        categories.loadFullTree().blockingAwait()
        assertEquals(5, categories.getCategories(false, true, false).toList().blockingGet().size)
        // once the server's tree is newer, the app takes it
        store.treeModified = System.currentTimeMillis() / 1000 * 1000 + 1000
        categories.loadFullTree().blockingAwait()
        assertEquals("Pets", categories.getCategories(false, true, false).toList().blockingGet().last().name)
    }

    @Test
    fun ownAdvertIsMappedAndKeptInTheLocalStore() {
        logIn("+10000000001")
        val mine = BackendServer.store.ads.values.first { it.title == "Sofa bed" }
        val advert = graph.remoteAdvertRepositoryImpl().getMyAdDetail(mine.id).blockingGet()
        assertEquals("Sofa bed", advert.title)
        assertEquals(BigDecimal("2100"), advert.price)
        assertEquals(51, advert.rubric)
        assertEquals(2, advert.images.size)
        assertTrue(advert.adImage!!.startsWith(BackendServer.address))
        SafeRealm.get().realm().use { realm ->
            assertEquals("Sofa bed", realm.where(AdItem::class.java).equalTo("id", mine.id).findFirst()!!.title)
        }
        // another seller's advert is refused, and nothing of it is stored
        val others = BackendServer.store.ads.values.first { it.title == "Laptop 15 inch" }
        val refused = runCatching { graph.remoteAdvertRepositoryImpl().getMyAdDetail(others.id).blockingGet() }
        assertEquals(403, (refused.exceptionOrNull() as HttpException).code())
        SafeRealm.get().realm().use { realm -> assertNull(realm.where(AdItem::class.java).equalTo("id", others.id).findFirst()) }
    }

    @Test
    fun userSettingsAreReadAndSavedBackToTheServer() {
        val repository = graph.settingsRepositoryImpl()
        // a token the server no longer knows is refused, and the app is told its session expired
        val expired = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { expired += intent.action }
        }, IntentFilter("com.syverix.bazaraki.ACTION_TOKEN_EXPIRED"))
        graph.prefManagerProvider.get().setLoginToken("stale")
        val refused = runCatching { runBlocking { repository.getUserSettings() } }
        assertEquals(401, (refused.exceptionOrNull() as HttpException).code())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, expired.size)

        logIn("+10000000002")
        val settings = runBlocking { repository.getUserSettings() }
        assertEquals("City Motors", settings.name)
        assertEquals(2, settings.cityId)
        assertEquals(-1, settings.districtId)
        assertEquals(listOf("New messages", "Saved searches", "Price changes"), settings.notificationSettings.push.map { it.title })

        settings.name = "City Motors Service"
        settings.disabledNotifications = listOf(2)
        val saved = await(repository.saveSettings(settings, null))
        assertEquals("City Motors Service", saved.name)
        assertEquals(listOf(false, true, false), saved.notificationSettings.push.map { it.isDisabled })

        val user = BackendServer.store.userByPhone("+10000000002")!!
        assertEquals("City Motors Service", user.name)
        assertEquals(listOf(2), user.disabledNotifications.toList())
        // no district chosen (-1) is not sent, so the server keeps none
        assertNull(user.district)
    }
}
