package tj.somon.somontj.ui.filter.filterredesign

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.BackendStandInTest

/**
 * The filters screen as the listing's filter button opens it (FiltersActivity.createIntent with the listing's filter):
 * the count of adverts it offers to show follows each change, as the backend stand-in counts them; in the running app,
 * whose start stored the category tree, the screen shows the category and its attributes.
 */
@RunWith(RobolectricTestRunner::class)
class FiltersCountTest : BackendStandInTest() {

    private fun serverCount(vararg query: Pair<String, String>) = BackendServer.store.search(query.toList()).size

    @Test
    fun countFollowsCategoryPriceAndClearing() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppScreens.startSdks(context)
        val cars = AdFilter.Builder().withCategory(11).build()
        val activity = Robolectric.buildActivity(FiltersActivity::class.java, FiltersActivity.createIntent(context, cars)).setup().get()
        idleUntil("the filters") { activity.screen<FiltersFragment>() != null }
        val model = activity.screen<FiltersFragment>()!!.viewModel
        fun count(): Int? = (model.provideState().value as FiltersState.UiState).let { if (it.isLoadingCount) null else it.adsCount }

        idleUntil("the cars count") { count() == serverCount("rubric" to "11") }

        model.processUIEvent(FiltersEvent.PriceToChanged("60000"))
        idleUntil("the cheap cars count") { count() == serverCount("rubric" to "11", "price_max" to "60000") }
        assertEquals(1, count())

        model.processUIEvent(FiltersEvent.CategoryClearClicked)
        idleUntil("the count without category") { count() == serverCount("price_max" to "60000") }
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp") // a tall screen: the attributes' rows follow the price's
    fun carsFiltersShowTheCategoryAndItsAttributes() {
        // the running app, whose start stored the category tree that the filters read
        val app = ScreenDriver.launchApp()
        fun tree() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CategoriesWorker.immediate").get().singleOrNull()?.state
        ScreenDriver.waitUntil("the category tree") { tree() == WorkInfo.State.SUCCEEDED }
        val cars = AdFilter.Builder().withCategory(11).build()
        val activity = Robolectric.buildActivity(FiltersActivity::class.java, FiltersActivity.createIntent(app, cars)).setup().get()
        ScreenDriver.waitFor(activity, "the category and its attributes") { texts ->
            listOf("Cars", "Brand", "Year", "Mileage").all { it in texts }
        }
    }
}
