package tj.somon.somontj.ui.recommendation

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.ProcessStart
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
}
