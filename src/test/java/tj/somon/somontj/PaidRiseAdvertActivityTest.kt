package tj.somon.somontj

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.syverix.bazaraki.R
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.ui.home.AppScreens
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.ui.payment.NewPaymentActivity

/** The paid raise of an own advert, opened with the intent the own-advert card builds: the stand-in takes no money. */
@RunWith(RobolectricTestRunner::class)
class PaidRiseAdvertActivityTest : BackendStandInTest() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun paidRaiseShowsThePriceAndTheOrderStaysUnpaid() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        val anna = BackendServer.store.users[101]!!
        anna.balance = 100.0
        // the category tree the app loads on its first start, whose answer gives the app the server's time
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonCImpl).categoryInteractorImpl().loadFullTree().blockingAwait()
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Sofa bed" }
        val activity = Robolectric.buildActivity(PaidRiseAdvertActivity::class.java, PaidRiseAdvertActivity.getStartIntent(app, ad.id)).setup().get()
        val rise = activity.binding.contentPaidRise
        // the advert, the wallet's balance and the price of the server's raise tariff (its last one); the balance covers it:
        // the pay button, and nothing of what follows a payment
        val texts = settle(activity, "the raise's price") { rise.btnPay.isEnabled }
        assertTrue(texts.toString(), texts.containsAll(listOf("Sofa bed", "100", "20", "Paid rise pay")))
        assertTrue(texts.toString(), texts.none { it == "Paid rise finish" || it == "Paid rise service added" })
        assertEquals(View.GONE, rise.btnAddBalance.visibility)
        // raised 9 days ago, its free raise (every 7 days) is due: the server sends no next one, and the screen reads none left
        assertEquals("Paid rise free raise in hours 0 number of hours 1 number of minutes", rise.tvRiseDate.text.toString())
        // drawn: the toolbar's title above the advert and the pay button, no text over another
        com.aldenex.compose.ScreenDriver.waitUntil("the screen laid out") { !activity.window.decorView.isLayoutRequested }
        AppScreens.snapshot(activity, "paid-rise")
        val drawn = AppScreens.assertTextsApart(activity.window.decorView)
        assertEquals(drawn.toString(), "Paid rise activity title", drawn.first())
        assertTrue(drawn.toString(), drawn.indexOf("Sofa bed") < drawn.indexOf("Paid rise pay"))
        // the balance and the price each under its label
        val labels = listOf(R.string.paid_rise_balance_label, R.string.paid_rise_price_label).map { activity.getString(it) }
        assertEquals(drawn.toString(), listOf(labels[0], "100", labels[1], "20"), drawn.filter { it in labels || it == "100" || it == "20" })

        rise.btnPay.performClick()
        // the server records the raise ordered, unpaid, and says so; the screen stays on paying
        val unpaid = settle(activity, "the server's answer") { "Payment was not completed" in it }
        assertTrue(unpaid.toString(), unpaid.none { it == "Paid rise finish" || it == "Paid rise service added" })
        val order = BackendServer.store.transactions.single { it.advertId == ad.id }
        assertEquals(listOf("Raise for 2 days", "20", "wait"), listOf(order.name, order.total, order.status))
        assertEquals(View.VISIBLE, rise.btnPay.visibility)
    }

    @Test
    fun addBalanceOpensTheTopUpWithItsWaysToPay() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        BackendServer.store.users[101]!!.balance = 15.0
        // not the other test's advert, whose order it counts
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title != "Sofa bed" }
        val activity = Robolectric.buildActivity(PaidRiseAdvertActivity::class.java, PaidRiseAdvertActivity.getStartIntent(app, ad.id)).setup().get()
        // 15 of the raise's 20: the screen offers to add balance, which opens the top-up with the raise's price
        val rise = activity.binding.contentPaidRise
        settle(activity, "add balance") { rise.btnPay.isEnabled && rise.btnAddBalance.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the button's double-tap guard
        rise.btnAddBalance.performClick()
        settle(activity, "the top-up started") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val topUp = Robolectric.buildActivity(NewPaymentActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        // its form: the server's ways to pay and their sums
        fun count(list: Int) = topUp.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0
        settle(topUp, "the top-up's ways to pay and sums") { count(R.id.rvPaymentTypes) > 0 && count(R.id.rvItems) > 0 }
    }
}
