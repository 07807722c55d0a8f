package tj.somon.somontj.ui.payment

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.click
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.waitFor

/**
 * The wallet top-up's other ways to pay (terminal, QPay, mobile operator), each picked in the list of ways the server
 * offers, on the screen the menu opens (NewPaymentActivity.getIntent): nothing is paid here.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMainFragmentTest : BackendStandInTest() {

    /**
     * Opens the top-up for user 101 with the server offering every way, picks [way] (and, when it has [sums], the
     * first, once listed) and goes on; returns the screen and its navigation.
     */
    private fun payBy(way: String, sums: Boolean = true): Pair<NewPaymentActivity, NavHostFragment> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        ordersBefore = transactions().size
        val activity = Robolectric.buildActivity(NewPaymentActivity::class.java, NewPaymentActivity.getIntent(app)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settle(activity, "the ways to pay") { "Refill payment megafon" in it }
        click(activity, way)
        val main = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        if (sums) waitFor("the sums") { (main.findViewById<RecyclerView>(R.id.rvItems)!!.adapter?.itemCount ?: 0) > 0 }
        main.findViewById<View>(R.id.btnNextAction)!!.performClick()
        return activity to host
    }

    private var ordersBefore = 0

    /** The user's orders the server records in this test. */
    private fun transactions() = BackendServer.store.transactions.filter { it.userId == 101 }.drop(ordersBefore)

    @Test
    fun terminalShowsTheInstructionsAndOrdersNothing() {
        val (activity, host) = payBy("Payment terminal purchase", sums = false)
        waitFor("the instructions") { host.navController.currentDestination?.id == R.id.paymentInstructionFragment }
        assertTrue(settle(activity, "the instructions' texts") { "Payment text section 1" in it }.contains("Payment text title"))
        assertEquals(emptyList<Any>(), transactions())
    }

    @Test
    fun qPayOrdersTheChosenSumUnpaid() {
        val (_, host) = payBy("Payment qpay purchase")
        waitFor("the QPay screen") { host.navController.currentDestination?.id == R.id.qPayPaymentInstructionFragment }
        // the first of the QPay sums, ordered from the server, which leaves it waiting for the bank
        waitFor("the order") { transactions().isNotEmpty() }
        assertEquals(listOf("10000", "wait"), transactions().single().let { listOf(it.total, it.status) })
    }

    @Test
    fun mobileOperatorSendsTheSumToThePhoneAndTheCodeIsAnsweredUnpaid() {
        val (activity, host) = payBy("Refill payment megafon")
        fun shown() = host.childFragmentManager.primaryNavigationFragment?.view
        fun screen() = shown()!!
        waitFor("the phone screen") { host.navController.currentDestination?.id == R.id.paymentPhoneFragment && shown()?.findViewById<View>(R.id.phone_view) != null }
        fun phone() = screen().findViewById<View>(R.id.phone_view)!!.findViewById<EditText>(R.id.phone)!!
        // no number: the server refuses it, and the screen shows its word under the field
        phone().setText("")
        screen().findViewById<View>(R.id.btnNextAction)!!.performClick()
        settle(activity, "the phone's error") { "Enter the phone number" in it }
        assertEquals(emptyList<Any>(), transactions())

        phone().setText("0000000055")
        screen().findViewById<View>(R.id.btnNextAction)!!.performClick()
        waitFor("the code screen") { host.navController.currentDestination?.id == R.id.paymentCodeFragment && shown()?.findViewById<View>(R.id.set_code) != null }
        // the server's first sum, charged to the phone once confirmed: waiting for the code
        assertEquals(listOf("50.0", "wait"), transactions().single().let { listOf(it.total, it.status) })

        screen().findViewById<View>(R.id.set_code)!!.findViewById<EditText>(R.id.etInput)!!.setText("12345")
        screen().findViewById<View>(R.id.btnNextAction)!!.performClick()
        settle(activity, "the server's answer") { "Payment was not completed" in it }
        assertEquals(R.id.paymentCodeFragment, host.navController.currentDestination?.id)
        assertEquals(0.0, BackendServer.store.users[101]!!.balance, 0.0)
    }
}
