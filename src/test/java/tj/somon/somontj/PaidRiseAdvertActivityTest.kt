package tj.somon.somontj

import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.PostTestSupport.settle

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
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Sofa bed" }
        val activity = Robolectric.buildActivity(PaidRiseAdvertActivity::class.java, PaidRiseAdvertActivity.getStartIntent(app, ad.id)).setup().get()
        val rise = activity.binding.contentPaidRise
        // the advert, the wallet's balance and the price of the server's raise tariff (its last one); the balance covers it:
        // the pay button, and nothing of what follows a payment
        val texts = settle(activity, "the raise's price") { rise.btnPay.isEnabled }
        assertTrue(texts.toString(), texts.containsAll(listOf("Sofa bed", "100", "20", "Paid rise pay")))
        assertTrue(texts.toString(), texts.none { it == "Paid rise finish" || it == "Paid rise service added" })
        assertEquals(View.GONE, rise.btnAddBalance.visibility)
        // drawn: the toolbar's title above the advert and the pay button, no text over another
        AppScreens.snapshot(activity, "paid-rise")
        val drawn = AppScreens.assertTextsApart(activity.window.decorView)
        assertEquals(drawn.toString(), "Paid rise activity title", drawn.first())
        assertTrue(drawn.toString(), drawn.indexOf("Sofa bed") < drawn.indexOf("Paid rise pay"))

        rise.btnPay.performClick()
        // the server records the raise ordered, unpaid, and says so; the screen stays on paying
        val unpaid = settle(activity, "the server's answer") { "Payment was not completed" in it }
        assertTrue(unpaid.toString(), unpaid.none { it == "Paid rise finish" || it == "Paid rise service added" })
        val order = BackendServer.store.transactions.single { it.advertId == ad.id }
        assertEquals(listOf("Raise", "20", "wait"), listOf(order.name, order.total, order.status))
        assertEquals(View.VISIBLE, rise.btnPay.visibility)
    }
}
