package tj.somon.somontj.ui.settings.presentation.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import backend.BackendServer
import com.syverix.bazaraki.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.waitFor
import tj.somon.somontj.ui.menu.MenuFragment
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.openMenu
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.prefs
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.primary
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.signIn
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.textsOnceShown
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment
import tj.somon.somontj.BackendStandInTest

/** Settings (the menu's deep link code 999) for a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest : BackendStandInTest() {

    /**
     * Runs after each test, so the login one test signed in with does not carry into the next.
     */
    @After
    fun signOut() = AppSettings.clearLoginPreferences()

    /**
     * Looks the id up in the view of the fragment primary returns for activity; both !! throw
     * NullPointerException instead of returning null when the fragment or the view is missing.
     */
    private fun view(id: Int): View = primary(activity)!!.requireView().findViewById(id)!!

    /**
     * Set by each test from openMenu's first element; reading it through view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: tj.somon.somontj.AppActivity

    @Test
    fun switchesSaveTheUsersSettingsAndTheAccountIsDeletedWithTheSentCode() {
        // Holds the store's own user object, so later reads of showPriceChanging and creditAllowed
        // see what the server saved.
        val anna = BackendServer.store.users[101]!!
        signIn(anna)
        activity = openMenu({ it.processSettingsDeepLink() }, R.id.settingsFragment).first
        // The delete row turning visible marks the settings as loaded.
        waitFor("the user's settings") { view(R.id.textDeleteAccount).visibility == View.VISIBLE }

        // the switches save at once: the price-reduction notice off, selling on credit on
        assertTrue(anna.showPriceChanging)
        // Each click toggles one switch; the waits poll the store rather than the UI, since the
        // change only counts once the server has it.
        view(R.id.checkPriceReduction).performClick()
        waitFor("price reduction saved") { !anna.showPriceChanging }
        view(R.id.checkSellCredit).performClick()
        waitFor("credit saved") { anna.creditAllowed }
        // Checked again after the credit save, so that second save did not turn the price notice
        // back on.
        assertFalse(anna.showPriceChanging)

        // delete the account: confirm, then the code the server sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the button ignores taps in the clock's first seconds
        view(R.id.textDeleteAccount).performClick()
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the code screen") { (primary(activity) as? VerifyDeleteCodeFragment)?.view != null }
        // Waits for the store to hold an issued code for the phone before the code is read with
        // !!.
        waitFor("the code") { BackendServer.store.issuedCode(anna.phone) != null }
        val code = BackendServer.store.issuedCode(anna.phone)!!

        val field = view(R.id.pinCode) as EditText
        // The wrong code always differs from the issued one: 4321 if the server issued 1234,
        // otherwise 1234.
        field.setText(if (code == "1234") "4321" else "1234")
        waitFor("the wrong code's message") { (view(R.id.textError) as TextView).text.isNotEmpty() }
        assertEquals("Wrong code", (view(R.id.textError) as TextView).text.toString())
        // The wrong code leaves the user in the store.
        assertTrue(anna.id in BackendServer.store.users)

        field.setText(code)
        // Only the text is set, with no button pressed, so entering the full code is what submits
        // it.
        waitFor("the account deleted") { anna.id !in BackendServer.store.users }
        waitFor("the message") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Account deleted", done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the dialog's button before the sign-out and finish are asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs().token().isNullOrEmpty())
        assertTrue(activity.isFinishing)
        // all() on an empty list is true, so this also passes for a user with no ads.
        assertTrue(BackendServer.store.ads.values.filter { it.userId == anna.id }.all { it.status == backend.Store.DELETED })
        assertNull(BackendServer.store.userByPhone(anna.phone))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun notificationsScreenTurnsAChannelOffOnTheServer() {
        val user = BackendServer.store.users[102]!! // (the other test deletes 101)
        signIn(user)
        activity = openMenu({ it.processSettingsDeepLink() }, R.id.settingsFragment).first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the row ignores taps in the clock's first seconds
        // drawn: each row of the settings says what it is, apart from the others
        textsOnceShown(activity, "Theme")
        AppScreens.snapshot(activity, "settings")
        val drawn = AppScreens.assertTextsApart(activity.window.decorView)
        val words = listOf("Settings notifications title", "Theme", "Privacy settings", "Settings delete account")
        // Each word must be found and must come before the next. For example, indexes 0, 12, 30,
        // 51 pass, while a missing word (-1) or two swapped rows fail.
        assertTrue(drawn.toString(), words.map { drawn.indexOf(it) }.zipWithNext().all { (a, b) -> a in 0 until b })
        view(R.id.textNotifications).performClick()
        waitFor("the notification settings") { primary(activity) is NotificationsFragment }
        textsOnceShown(activity, "Push notifications")
        PostTestSupport.click(activity, "Push notifications")
        waitFor("push turned off") { "global:push" in user.notificationsOff }
        // Exactly one channel is off, so the tap changed nothing but push.
        assertEquals(setOf("global:push"), user.notificationsOff)
    }

    @Test
    fun deleteAccountWithTheServerOutOfReachOffersARetry() {
        signIn(BackendServer.store.users[102]!!)
        activity = openMenu({ it.processSettingsDeepLink() }, R.id.settingsFragment).first
        waitFor("the user's settings") { view(R.id.textDeleteAccount).visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the button ignores taps in the clock's first seconds
        // The port is kept so the server comes back on the address the app already uses.
        val port = java.net.URI(BackendServer.address).port
        BackendServer.stop() // the server out of reach: the profile's load fails
        try {
            view(R.id.textDeleteAccount).performClick()
            waitFor("the retry dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(activity.getString(R.string.connection_error),
                dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            assertEquals(activity.getString(R.string.retry), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        } finally {
            // In finally, so the server is restarted even when an assertion above fails.
            BackendServer.start(port)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun toolbarNamesTheScreenAndItsArrowGoesBackToTheMenu() {
        signIn(BackendServer.store.users[102]!!)
        activity = openMenu({ it.processSettingsDeepLink() }, R.id.settingsFragment).first
        val toolbar = view(R.id.toolbar) as Toolbar
        textsOnceShown(activity, "Theme")
        assertEquals("Settings", toolbar.title)
        // The navigation arrow is taken as the toolbar's only ImageButton child; single() throws
        // if there is none or more than one.
        AppScreens.touch(toolbar.children.filterIsInstance<ImageButton>().single())
        // Reaching MenuFragment shows the arrow went back to the menu.
        waitFor("the menu") { primary(activity) is MenuFragment }
    }
}
