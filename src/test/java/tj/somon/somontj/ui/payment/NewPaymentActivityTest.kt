/*
 * Drives the wallet top-up screen, which the menu opens, against BackendServer for user 101. Each
 * test signs the user in, follows the wallet deep link and waits for NewPaymentActivity among the
 * activities the menu started. It then builds that activity from the recorded intent, since
 * Robolectric does not launch it. The card test checks the unpaid order the server records, the
 * not-paid dialog after going back, and the unchanged balance. The mobile test walks the phone and
 * code steps, checks what is drawn on each, and checks that a refused code gives exactly one
 * dialog.
 */
package tj.somon.somontj.ui.payment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.syverix.bazaraki.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.waitFor
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.openMenu
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.signIn
import tj.somon.somontj.ui.payment.main.PaymentMainFragment
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment
import tj.somon.somontj.view.text.PhoneCodeEditText
import tj.somon.somontj.view.util.SomonPhoneView
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.BackendStandInTest

/** Wallet top-up (the menu's deep link code 888 opens it), against the backend stand-in: nothing is paid here. */
@RunWith(RobolectricTestRunner::class)
class NewPaymentActivityTest : BackendStandInTest() {

    /**
     * The session token lives in preferences, so it is cleared after each test to keep one sign-in
     * from leaking into the next test.
     */
    @After
    fun signOut() = AppSettings.clearLoginPreferences()

    @Test
    fun walletTopUpByCardRecordsAnUnpaidOrderAndAddsNothing() {
        val anna = BackendServer.store.users[101]!!
        signIn(anna)
        // The wallet link leaves the menu as its destination, and the top-up comes up as a
        // separate activity.
        val (menu, _) = openMenu({ it.processWalletDeepLink() }, R.id.menuFragment)
        val app = shadowOf(menu.application)
        // peekNextStartedActivity only looks at the intent; nextStartedActivity below takes it and
        // builds the activity from it.
        waitFor("the top-up screen") { app.peekNextStartedActivity()?.component?.className == NewPaymentActivity::class.java.name }
        val activity = Robolectric.buildActivity(NewPaymentActivity::class.java, app.nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val main = host.childFragmentManager.primaryNavigationFragment as PaymentMainFragment
        val types = main.requireView().findViewById<RecyclerView>(R.id.rvPaymentTypes)!!
        val sums = main.requireView().findViewById<RecyclerView>(R.id.rvItems)!!
        // the server's ways to pay, the first (the card) chosen, with its sums
        waitFor("the ways to pay and the sums") { types.adapter?.itemCount == 5 && sums.adapter?.itemCount == 3 }

        main.requireView().findViewById<View>(R.id.btnNextAction)!!.performClick()
        waitFor("the card form") { host.navController.currentDestination?.id == R.id.jccPaymentFormFragment }
        // single fails if the server recorded no order for the user or more than one.
        val order = BackendServer.store.transactions.single { it.userId == anna.id }
        // Opening the card form already records an order for the first sum, left in status "wait".
        assertEquals("50.0" to "wait", order.total to order.status)

        // back from the form the app asks whether it was paid: it wasn't
        host.navController.popBackStack()
        // The dialog is the question about payment that the screen asks on coming back from the
        // form.
        waitFor("the not-paid message") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(activity.isFinishing)
        // A delta of 0.0 makes this an exact check that nothing was added to the balance.
        assertEquals(0.0, anna.balance, 0.0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mobileTopUpCodeEntryGivesOneAnswer() {
        val anna = BackendServer.store.users[101]!!
        signIn(anna)
        val (menu, _) = openMenu({ it.processWalletDeepLink() }, R.id.menuFragment)
        val app = shadowOf(menu.application)
        ScreenDriver.waitUntil("the top-up screen") { app.peekNextStartedActivity()?.component?.className == NewPaymentActivity::class.java.name }
        val activity = Robolectric.buildActivity(NewPaymentActivity::class.java, app.nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val main = host.childFragmentManager.primaryNavigationFragment as PaymentMainFragment
        // what the main screen's presenter opens for the mobile operator's way to pay, with the first sum
        main.navigateMegafon(PaymentPhoneData(advertId = -1, price = "50 LCU", priceAmount = 50.0, tariff = null, slug = null))
        // The step is returned only once its fragment has a view, so the waits below cover both
        // creation and the view being ready.
        fun <T> step(type: Class<T>) = host.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.takeIf { (it as Fragment).view != null }
        ScreenDriver.waitUntil("the phone step") { step(PaymentPhoneFragment::class.java) != null }
        val phoneStep = step(PaymentPhoneFragment::class.java)!!
        phoneStep.requireView().findViewById<SomonPhoneView>(R.id.phone_view)!!.setValue(anna.phone)
        // drawn: the toolbar, the step's title, what it asks, the number, then the button's word
        ScreenDriver.idle()
        AppScreens.snapshot(activity, "payment-phone")
        val drawn = AppScreens.assertTextsApart(activity.window.decorView)
        // The filter keeps only these two words, so the test passes only if each is drawn exactly
        // once, with the title before the button.
        assertEquals(drawn.toString(), listOf("Top up by phone", "Continue"), drawn.filter { it == "Top up by phone" || it == "Continue" })
        // The step's title must come before its description, which begins with "Refill payment
        // phone desc".
        assertTrue(drawn.toString(), drawn.indexOf("Top up by phone") < drawn.indexOfFirst { it.startsWith("Refill payment phone desc") })
        // the number is typed into the one field its label ("Phone") and errors belong to
        val phoneLayout = phoneStep.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.phone_layout)!!
        // The identity check confirms that the label's field is the same view as the phone field,
        // not a copy.
        assertTrue(phoneLayout.editText === phoneStep.requireView().findViewById<View>(R.id.phone) && phoneLayout.hint == "Phone")
        phoneStep.requireView().findViewById<View>(R.id.btnNextAction)!!.performClick()
        ScreenDriver.waitUntil("the code step") { step(PaymentCodeFragment::class.java) != null }
        val codeStep = step(PaymentCodeFragment::class.java)!!
        // drawn: the code step's button says what it does, and its code field is wide enough to read
        ScreenDriver.idle()
        AppScreens.snapshot(activity, "payment-code")
        assertTrue(AppScreens.assertTextsApart(activity.window.decorView).contains("Continue"))
        val codeField = codeStep.requireView().findViewById<View>(R.id.set_code)!!
        // For example, on a 1080-pixel-wide window the code field must be at least 540 pixels
        // wide.
        assertTrue("${codeField.width}", codeField.width >= activity.window.decorView.width / 2)
        codeStep.requireView().findViewById<PhoneCodeEditText>(R.id.set_code)!!.setValue("12345")
        codeStep.requireView().findViewById<View>(R.id.btnNextAction)!!.performClick()
        // the server doesn't take the payment: one answer says so (Robolectric lists a shown dialog more than once)
        fun answers() = ShadowDialog.getShownDialogs().distinct().filter { d ->
            d.isShowing && d.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Payment was not completed"
        }
        ScreenDriver.waitUntil("the answer") { answers().isNotEmpty() }
        // Idling after the first answer lets any second dialog that was posted show up before the
        // count.
        ScreenDriver.idle()
        assertEquals(1, answers().size)
    }
}
