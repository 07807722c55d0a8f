package tj.somon.somontj.ui.recommendation

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC
import tj.somon.somontj.ProcessStart
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil

/**
 * The recommendations sheet as a push or link with the `lc://recommendation/` target opens it (AppActivity's
 * push_or_deeplink extra): the main screen, then the sheet over it with the server's recommendations for the user.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendationDialogFragmentTest : BackendStandInTest() {

    @Test
    fun recommendationLinkOpensTheSheetWithTheServersRecommendations() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ProcessStart.startProviders()
        AppScreens.startSdks(context)
        val intent = AppActivity.startIntent(context).putExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK, "lc://recommendation/")
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()

        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<RecommendationDialogFragment>().firstOrNull() }
        val shown = { (sheet()?.viewModel?.provideState()?.value as? RecommendationState.UiState)?.recommendations.orEmpty() }
        idleUntil("the sheet's recommendations") { shown().isNotEmpty() }
        val newest = BackendServer.store.visibleAds().sortedByDescending { it.raised }.take(20)
        assertEquals(newest.map { it.id }, shown().map { it.id })

        var texts = emptyList<String>()
        idleUntil("the sheet's texts") {
            texts = AppStartTest.screenTexts(sheet()!!.requireDialog().window!!.decorView)
            "Recommended for you" in texts && newest.first().title in texts
        }
        assertTrue(texts.toString(), sheet()!!.requireDialog().isShowing)
    }

    /** The app opened on the recommendation link, once the sheet shows its first card's title; returns the activity and the sheet. */
    private fun openSheet(): Pair<AppActivity, () -> RecommendationDialogFragment?> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ScreenDriver.startProcess()
        AppScreens.startSdks(context)
        val intent = AppActivity.startIntent(context).putExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK, "lc://recommendation/")
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<RecommendationDialogFragment>().firstOrNull() }
        val first = BackendServer.store.visibleAds().maxByOrNull { it.raised }!!.title
        ScreenDriver.waitFor(activity, "the sheet's first card") { first in it }
        return activity to sheet
    }

    private fun RecommendationDialogFragment.shownAds() =
        (viewModel.provideState().value as RecommendationState.UiState).recommendations

    /**
     * A guest who already holds the 50 favourites a guest may keep taps a card's star: the login opens over the sheet,
     * which stays; once the user has logged in there, the login's answer reaches the sheet and the advert is starred,
     * in the sheet and on the server.
     */
    @Test
    fun guestsStarOverTheLimitOpensTheLoginAndIsKeptOnceLoggedIn() {
        val store = BackendServer.store
        val shownIds = store.visibleAds().sortedByDescending { it.raised }.take(20).map { it.id }.toSet()
        // the guest's 50 favourites kept on the device, of adverts the sheet doesn't show (ids the server lacks if too few)
        val kept = (store.ads.keys - shownIds).toList().let { it + (1..50).map { n -> 900_000 + n } }.take(50)
        SafeRealm.get().realm().use { realm ->
            realm.executeTransaction { r -> kept.forEach { r.copyToRealmOrUpdate(LocalFavorite(it, timestamp = 1L)) } }
        }
        val (activity, sheet) = openSheet()

        var login: Intent? = null
        val thrown = AppScreens.thrownDuring {
            ScreenDriver.click(activity, "Favorite Icon")
            idleUntil("the login") { login = shadowOf(activity).peekNextStartedActivityForResult()?.intent; login != null }
            ScreenDriver.idle()
        }
        assertEquals(emptyList<Throwable>(), thrown)
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.toList()
        assertEquals(started.toString(), listOf(LogInActivity::class.java.name), started.map { it.component?.className })
        val adId = login!!.getIntExtra(LogInActivity.EXTRA_AD_ITEM_IDS, -1)
        assertTrue("$adId", adId in shownIds)
        assertTrue("the sheet stays over the login", sheet()?.dialog?.isShowing == true)

        // the login, as its screens do it with the code the server sent, and its answer
        val graph = (activity.application as GeneratedComponentManager<*>).generatedComponent()
            as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
        val anna = store.users[101]!!
        graph.profileInteractorImpl().authSms(anna.phone).blockingGet()
        graph.profileInteractorImpl().authVerify(anna.phone, store.issuedCode(anna.phone)!!, "sms").blockingFirst()
        val afterLogin = AppScreens.thrownDuring {
            shadowOf(activity).receiveResult(login, Activity.RESULT_OK, Intent().putExtra(LogInActivity.EXTRA_AD_ITEM_IDS, adId))
            idleUntil("the star in the sheet") { sheet()!!.shownAds().first { it.id == adId }.isFavorite }
            idleUntil("the server's favourite") { adId in store.favoritesOf("u${anna.id}") }
        }
        assertEquals(emptyList<Throwable>(), afterLogin)
        assertTrue(sheet()!!.requireDialog().isShowing)
    }

    /** A tap on a card opens that advert's page over the sheet. */
    @Test
    fun tappingACardOpensItsAdvert() {
        val (activity, sheet) = openSheet()
        val ad = sheet()!!.shownAds().first()
        var opened: Intent? = null
        val thrown = AppScreens.thrownDuring {
            ScreenDriver.click(activity, ad.title!!)
            idleUntil("the advert's page") { opened = shadowOf(activity).peekNextStartedActivityForResult()?.intent; opened != null }
            ScreenDriver.idle()
        }
        assertEquals(emptyList<Throwable>(), thrown)
        assertEquals(AdvertDetailRedesignActivity::class.java.name, opened!!.component?.className)
        assertEquals(ad.id, opened!!.getIntExtra(AdvertDetailRedesignActivity.EXTRA_ADVERT_ID, -1))
        assertTrue(sheet()!!.requireDialog().isShowing)
    }
}
