/*
 * Shows RealEstateStatisticFragment as a dialog over a freshly launched AppActivity for a flat
 * taken from BackendServer.store, then reads the dialog's own window. The first test polls the
 * toolbar title and the rows until the city prices arrive. The second draws the sheet to a PNG and
 * checks that its texts don't overlap and appear in reading order. The third replaces RxJava's IO
 * scheduler with a TestScheduler that holds back the server's answer, checks the loading shapes
 * while it is held, then releases the answer and waits for the real content. The flat is looked up
 * by title, so all three tests depend on that advert being in the store.
 */
package com.syverix.presentation.statistic

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import java.time.Duration
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.Application
import tj.somon.somontj.BackendStandInTest

/** The price statistics an apartment's advert page opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RealEstateStatisticTest : BackendStandInTest() {

    /**
     * Application context, used to build the launcher intent for each test's activity.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Texts of a list's rows, scrolled through from the top as a user would. */
    private fun listTexts(rv: RecyclerView): List<String> = (0 until (rv.adapter?.itemCount ?: 0)).flatMap { i ->
        rv.scrollToPosition(i)
        // Each scroll is laid out before its texts are read; a list without an adapter gives no
        // texts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Unlike listTexts in NewBuildingsTest, this one leaves the list scrolled to its last row.
        screenTexts(rv)
    }.distinct()

    @Test
    fun statisticsShowTheCityPricesOfTheAdvertsCategory() {
        // first() throws if the store has no advert with this title.
        val flat = BackendServer.store.ads.values.first { it.title == "2-room apartment near the river" }
        val activity = Robolectric.buildActivity(AppActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // as the advert page's market-analysis button opens it (AdvertDetailRedesignState.Effect.ShowRealEstateStatistic);
        // the page itself isn't used: its view model needs Cloudinary, which the Application doesn't start yet
        RealEstateStatisticFragment.newInstance(flat.id).show(activity.supportFragmentManager, null)

        // The last sheet and texts read are kept outside the condition, so their values can be
        // inspected when the wait ends.
        var sheet: RealEstateStatisticFragment? = null
        var texts = emptyList<String>()
        waitUntil("the statistics") {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<RealEstateStatisticFragment>().firstOrNull()
            // Returns false until the dialog's window exists, so the wait keeps polling instead of
            // throwing.
            val view = sheet?.dialog?.window?.decorView ?: return@waitUntil false
            // The toolbar title is not a row, so it is read on its own and put before the row
            // texts.
            texts = listOfNotNull(view.findViewById<Toolbar>(R.id.toolbar)?.title?.toString()) + listTexts(view.findViewById(R.id.rvItems))
            // the one active 2-room flat for sale in Northfield: 420000 over 58 m²
            texts.containsAll(listOf("Prices in Northfield", "Apartments for sale in Northfield", "420000 LCU", "7241 LCU", "2-room apartment near the river"))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun statisticsShowTheirTextsApartInReadingOrder() {
        val flat = BackendServer.store.ads.values.first { it.title == "2-room apartment near the river" }
        val activity = Robolectric.buildActivity(AppActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        RealEstateStatisticFragment.newInstance(flat.id).show(activity.supportFragmentManager, null)
        var view: android.view.View? = null
        waitUntil("the statistics") {
            view = activity.supportFragmentManager.fragments.filterIsInstance<RealEstateStatisticFragment>().firstOrNull()?.dialog?.window?.decorView
            // Counts as ready only once the block heading has been drawn into the dialog's window.
            view?.let { "Apartments for sale in Northfield" in screenTexts(it) } == true
        }
        // the sheet is a window of its own: drawn as AppScreens.snapshot draws the activity's
        val bitmap = android.graphics.Bitmap.createBitmap(view!!.width, view!!.height, android.graphics.Bitmap.Config.ARGB_8888)
        view!!.draw(android.graphics.Canvas(bitmap))
        // mkdirs creates target/screens if it is missing; PNG at quality 100 is lossless.
        java.io.File("target/screens/real_estate_statistic.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Fails if any texts overlap, and returns them for the order check below.
        val texts = AppScreens.assertTextsApart(view!!)
        // the title, the block's heading over its figures, then the latest adverts' table under its header
        val order = listOf("Prices in Northfield", "Apartments for sale in Northfield", "7241 LCU", "Latest adverts", "Date", "Type", "Price", flat.title)
        // Filtering keeps only the expected texts, so other labels between them don't matter.
        assertEquals(order, texts.filter { it in order })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loadingShapesShowUntilTheServerAnswers() {
        val flat = BackendServer.store.ads.values.first { it.title == "2-room apartment near the river" }
        val activity = Robolectric.buildActivity(AppActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // the server's answer is held back (the app's background work waits) while the sheet opens
        val held = io.reactivex.schedulers.TestScheduler()
        // From here on, work scheduled on Schedulers.io() goes to the TestScheduler, which runs
        // nothing until it is triggered, so the sheet stays in its loading state.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler { held }
        try {
            RealEstateStatisticFragment.newInstance(flat.id).show(activity.supportFragmentManager, null)
            var shapes = emptyList<android.view.View>()
            waitUntil("the loading shapes") {
                val view = activity.supportFragmentManager.fragments.filterIsInstance<RealEstateStatisticFragment>().firstOrNull()?.dialog?.window?.decorView
                // The first row is read only after the list has children, so the cast and the
                // lookup never run on an empty list.
                val row = view?.findViewById<RecyclerView>(R.id.rvItems)?.takeIf { it.childCount > 0 }?.getChildAt(0) as? android.view.ViewGroup
                shapes = row?.let { r -> listOf(R.id.iconTitle, R.id.iconDescription, R.id.iconBaseStatistic1).mapNotNull { r.findViewById(it) } }.orEmpty()
                // All three shape ids must be found in that row.
                shapes.size == 3
            }
            // Gives the shapes time to be measured and laid out before their sizes are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Each shape must be visible and measure more than 1 pixel each way.
            assertTrue(shapes.joinToString { "${it.width}x${it.height}" }, shapes.all { it.isShown && it.width > 1 && it.height > 1 })
        } finally {
            // The handler is reset before the held work runs, so later IO work uses the normal
            // scheduler even if the assertion above failed.
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null)
            // triggerActions runs the held requests, so the server's answer now reaches the sheet.
            held.triggerActions()
        }
        waitUntil("the statistics") {
            val view = activity.supportFragmentManager.fragments.filterIsInstance<RealEstateStatisticFragment>().firstOrNull()?.dialog?.window?.decorView
            // The real content must replace the shapes once the answer is in.
            view?.let { "Apartments for sale in Northfield" in screenTexts(it) } == true
        }
    }
}
