package tj.somon.somontj.presentation.pay

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.FeatureFlags
import tj.somon.somontj.ui.home.AppScreens
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import tj.somon.somontj.AppActivity
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.model.data.room.RoomAppDatabase
import tj.somon.somontj.ui.payment.NewPaymentActivity

/**
 * Publishing an own advert with its paid options, opened with the intent the own-advert card builds, after the app's
 * start has stored the category tree (the home tab's categories worker): the screen shows the advert's category and
 * lists the server's tariffs, and paying for one with an empty wallet leaves the order unpaid on the server and opens
 * the wallet's top-up.
 */
@RunWith(RobolectricTestRunner::class)
class PublishAdvertActivityTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The app's start: the home tab finds no categories stored and has the categories worker store the tree. */
    private fun waitForCategory(id: Int) = ScreenDriver.waitUntil("the category tree") {
        RoomAppDatabase.build(app).categoryDao().getAll().subscribeOn(Schedulers.io()).blockingGet().any { it.id == id }
    }

    @Test
    fun listsTheServersTariffsAndPayingLeavesTheOrderUnpaid() {
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Sofa bed" }
        waitForCategory(ad.rubric)
        val intent = PublishAdvertActivity.createIntent(app, ad.id, PublishScreenOpenSource.DETAIL_AD)
        val activity = Robolectric.buildActivity(PublishAdvertActivity::class.java, intent).setup().get()
        // The advert's category from the stored tree, and the server's shortest Top and Premium tariffs (see
        // ApiPayments.tariffList), preselected on the pay buttons.
        val category = BackendServer.store.path(ad.rubric).joinToString(" ‣ ") { it.name }
        settle(activity, "the category and the server's tariffs") { t ->
            category in t && activity.getString(R.string.publish_top_btn, "30 LCU") in t &&
                activity.getString(R.string.publish_premium_btn, "70 LCU") in t
        }

        // Choose the longer Top tariff from the list of the server's two, then pay with an empty wallet (taps past the
        // app's 2 s double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.spTopPrice).performClick()
        var rows: RecyclerView? = null
        settle(activity, "the list of Top tariffs") { _ ->
            rows = ShadowDialog.getLatestDialog()?.findViewById(R.id.rvDiscounts)
            rows?.childCount == 2
        }
        // each row names what its tariff sells, so the two read differently
        val read = (0 until 2).map { i -> AppScreens.shownTexts(rows!!.getChildAt(i)).map { it.first } }
        assertTrue(read.toString(), read[0] != read[1])
        rows!!.getChildAt(1).performClick()
        settle(activity, "the chosen tariff on the button") { activity.getString(R.string.publish_top_btn, "60 LCU") in it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.btnPublishTop).performClick()

        val mine = { BackendServer.store.transactions.filter { it.advertId == ad.id } }
        // Not enough money: the server records the order unpaid and the app opens the wallet's top-up.
        settle(activity, "the order and the top-up") { mine().isNotEmpty() && shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(listOf("Top for 6 days" to "60"), mine().map { it.name to it.total })
        assertEquals("wait", mine().single().status)
        assertEquals(NewPaymentActivity::class.java.name, shadowOf(activity).peekNextStartedActivity().component?.className)
    }

    @Test
    fun tariffListOpenWhenTheScreenTurnsClosesInsteadOfListingNothing() {
        ShadowChoreographer.setPaused(false) // Robolectric's recreate() finds no window root while frames wait for the clock
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Sofa bed" }
        waitForCategory(ad.rubric)
        val screen = Robolectric.buildActivity(PublishAdvertActivity::class.java,
            PublishAdvertActivity.createIntent(app, ad.id, PublishScreenOpenSource.DETAIL_AD)).setup()
        val top = app.getString(R.string.publish_top_btn, "30 LCU")
        settle(screen.get(), "the server's tariffs") { top in it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.get().findViewById<View>(R.id.spTopPrice).performClick()
        settle(screen.get(), "the list of Top tariffs") { _ ->
            ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvDiscounts)?.childCount == 2
        }
        screen.recreate() // as a turn of the device does: the dialog is made again from the saved state
        settle(screen.get(), "the tariffs again") { top in it }
        // it would list no tariff and pass a choice to no one: it is gone
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.rvDiscounts) != null })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun showsItsTextsApartUnderTheCategory() {
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Sofa bed" }
        waitForCategory(ad.rubric)
        val activity = Robolectric.buildActivity(PublishAdvertActivity::class.java,
            PublishAdvertActivity.createIntent(app, ad.id, PublishScreenOpenSource.DETAIL_AD)).setup().get()
        val category = BackendServer.store.path(ad.rubric).joinToString(" ‣ ") { it.name }
        val top = activity.getString(R.string.publish_top_btn, "30 LCU")
        settle(activity, "the category and the server's tariffs") { t -> category in t && top in t }
        val title = activity.getString(R.string.publish_screen_title)
        assertEquals(listOf(title, category), AppScreens.assertTextsApart(activity.window.decorView).filter { it == title || it == category })
        // the Top tariff's button closes its block, under the advert's preview: the user scrolls to it
        val button = activity.findViewById<View>(R.id.btnPublishTop)
        button.requestRectangleOnScreen(Rect(0, 0, button.width, button.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(top in AppScreens.assertTextsApart(activity.window.decorView))
        // each tariff block: one preview of the advert, then the tariff's name on its price row, above its pay button
        for ((block, price, button) in listOf(Triple(R.id.topArea, R.id.spTopPrice, R.id.btnPublishTop),
                Triple(R.id.premiumArea, R.id.spPremiumPrice, R.id.btnPublishPremium))) {
            val area = activity.findViewById<android.view.ViewGroup>(block)
            assertEquals(1, (0 until 3).count { area.getChildAt(it).visibility == View.VISIBLE })
            val pay = activity.findViewById<android.widget.TextView>(button)
            pay.requestRectangleOnScreen(Rect(0, 0, pay.width, pay.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            AppScreens.snapshot(activity, "publish-" + activity.resources.getResourceEntryName(block))
            val name = activity.findViewById<tj.somon.somontj.view.util.TariffPriceView>(price).tariff!!.name!!
            val drawn = AppScreens.assertTextsApart(activity.window.decorView)
            assertTrue(drawn.toString(), name in drawn && drawn.indexOf(name) < drawn.indexOf(pay.text.toString()))
        }
    }

    @Test
    fun theRedesignedScreenListsTheAdvertsTariffs() {
        FeatureFlags.set("New_Top_Vip_UI", "test")
        try {
            PostTestSupport.startSdks(app)
            PostTestSupport.signIn(app, 101)
            // the app's start; once its tabs show, the home screen goes to the background under the publish screen
            val home = Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            ScreenDriver.waitFor(home.get(), "the main screen's tabs") { home.get().getString(R.string.main_tab_menu) in it }
            home.pause().stop()
            val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Sofa bed" }
            ad.price = "3450"
            waitForCategory(ad.rubric)
            val intent = PublishAdvertActivity.createIntent(app, ad.id, PublishScreenOpenSource.DETAIL_AD)
            val activity = Robolectric.buildActivity(PublishAdvertActivity::class.java, intent).setup().get()
            // The server's Top and Premium tariffs for this advert (see ApiPayments.tariffList).
            ScreenDriver.waitFor(activity, "the advert's tariffs") { t -> t.any { "30 LCU" in it } && t.any { "70 LCU" in it } }
            // the advert's preview shows its price
            ScreenDriver.waitFor(activity, "the advert's price in its preview") { "LCU3.450" in it }
        } finally {
            FeatureFlags.set("New_Top_Vip_UI", null)
        }
    }
}
