/*
 * Logs in through LogInActivity against BackendServer. The server is started once per class, and
 * its address is set as the system property named by AppCustomization.SERVER_PROPERTY. Each test
 * builds a fresh activity as a field: the SDKs are started first, then enterPhone and typeCode
 * drive whichever screen the nav host currently shows. Three paths are covered. In the SMS path, a
 * wrong code then the right code leads to PinCodeCreateActivity, and the PIN set there is saved.
 * In the PIN path, an existing PIN logs in directly. In the new-user path, a name dialog appears
 * before the PIN step. waitFor polls while the main looper runs, so asynchronous server replies
 * are seen.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.syverix.bazaraki.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tj.somon.somontj.view.EditTextComponent
import java.time.Duration
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.system.PrefManager

/**
 * Log in as the app's 15 callers start it (LogInActivity.getStartIntent): the phone, then the code the server sent
 * (or the PIN the user set), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LogInActivityTest {

    companion object {
        /**
         * Runs before any instance exists, so the server and its address property are already in
         * place when the first activity field is built.
         */
        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
        }

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()

        /**
         * The app's Application starts neither Yandex Metrica (which every login reports to) nor Cloudinary's
         * MediaManager (which the payment screens' graph builds); on a device its start does. The tests start them.
         */
        fun startSdks() {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            // get throws when MediaManager is not initialised, and init runs only in that case, so
            // repeated tests in one process never initialise it twice.
            runCatching { com.cloudinary.android.MediaManager.get() }.onFailure { com.cloudinary.android.MediaManager.init(context, mapOf("cloud_name" to "local")) }
            // Statistics sending is turned off in the config.
            com.yandex.metrica.YandexMetrica.activate(context,
                com.yandex.metrica.YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").withStatisticsSending(false).build())
        }

        /** The shared wait: runs the main looper while background work answers, until [done] holds. */
        fun waitFor(what: String, done: () -> Boolean) = ScreenDriver.waitUntil(what, done = done)
    }

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so the SDKs start
     * before the activity field below is built.
     */
    init {
        startSdks()
    }

    /**
     * setup drives the activity through create, start, resume and visible before the test reads
     * it.
     */
    private val activity = Robolectric.buildActivity(
        LogInActivity::class.java,
        LogInActivity.getStartIntent(ApplicationProvider.getApplicationContext()),
    ).setup().get()
    /**
     * A getter is used, so every read sees the nav host's current controller.
     */
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * Re-read on each access, so after navigation it is the new step's view; it throws if no
     * primary navigation fragment is set yet.
     */
    private val screen: View get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Types the phone after the prefix the server offers and continues. */
    private fun enterPhone(number: String) {
        // The prefix comes from the server. Because it is "+1", the tests' full phones are "+1"
        // followed by the ten digits typed here.
        waitFor("the server's phone prefixes") { activity.viewModel.phonePrefix.isNotEmpty() }
        assertEquals("+1", activity.viewModel.phonePrefix)
        screen.findViewById<EditText>(R.id.etPhone).setText(number)
        // Continue ignores taps in the first seconds of the clock (a device's clock has long run)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        screen.findViewById<View>(R.id.btnContinue).performClick()
    }

    /** Types [code] into the code field and lets the screen take it in. */
    private fun typeCode(code: String) {
        screen.findViewById<EditText>(R.id.pinCode)!!.setText(code)
        // Twenty milliseconds of looper time lets the screen react to the text without any button
        // press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun smsCodeLogsInThenOffersToCreateAPin() {
        val phone = "+10000000001"
        val prefs = PrefManager(activity, com.google.gson.Gson())
        // The token from before login, kept so the test can show that a wrong code leaves it
        // unchanged.
        val before = prefs.token()
        enterPhone("0000000001")
        waitFor("the code screen") { nav.currentDestination?.id == R.id.logInVerifySmsCodeFragment }
        // Reads the code the server issued for this phone straight from its store.
        val code = BackendServer.store.issuedCode(phone)
        assertNotNull("the server sent no code", code)

        // Always wrong: "4321" when the issued code happens to be "1234", otherwise "1234".
        typeCode(if (code == "1234") "4321" else "1234")
        val error = screen.findViewById<TextView>(R.id.textError)
        waitFor("the wrong code's error") { error.text.isNotEmpty() }
        assertEquals("Wrong code", error.text.toString())
        assertEquals(before, prefs.token())
        assertEquals(R.id.logInVerifySmsCodeFragment, nav.currentDestination?.id)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the error clears the field
        typeCode(code!!)
        // The PIN activity is started through the application, so its shadow holds the started
        // intent.
        val app = shadowOf(activity.application)
        waitFor("the PIN screen") { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        assertEquals(PinCodeCreateActivity::class.java.name, next.component?.className)
        assertEquals("+10000000001", next.getStringExtra("phone"))
        val token = prefs.token()
        // The token now saved in prefs must belong to the server's user with this phone.
        assertEquals(BackendServer.store.userByPhone(phone)!!.id, BackendServer.store.userByToken(token)?.id)

        // the PIN, entered twice, is what the server then holds for this user
        val pin = Robolectric.buildActivity(PinCodeCreateActivity::class.java, next).setup().get()
        // Assumes the activity's first fragment is the nav host; its primary navigation fragment
        // is the current PIN step.
        fun pinStep() = pin.supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment
        fun pinField() = pinStep()!!.requireView().findViewById<EditText>(R.id.pinCode)!!
        waitFor("the PIN screen") { pinStep()?.view != null }
        // Typing the full PIN moves to the repeat step without a button press.
        pinField().setText("2580")
        waitFor("the repeat screen") { (pinStep() as? PinCodeCreateReenterFragment)?.view != null }
        pinField().setText("2580")
        // The activity finishes only after both entries match.
        waitFor("the PIN to be saved") { pin.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        assertEquals("2580", BackendServer.store.userByPhone(phone)!!.pin)
    }

    @Test
    fun pinLogsInAUserWhoHasOne() {
        val user = BackendServer.store.userByPhone("+10000000002")!!
        // Sets the PIN on the server's user object before the phone is entered, so the server
        // routes to the PIN screen and issues no SMS code.
        user.pin = "7531"
        enterPhone("0000000002")
        waitFor("the PIN screen") { nav.currentDestination?.id == R.id.logInPinCodeFragment }
        assertEquals(null, BackendServer.store.issuedCode(user.phone))

        // Differs from the stored PIN only in its last digit.
        typeCode("7530")
        waitFor("the wrong PIN's error") { screen.findViewById<TextView>(R.id.error).text.isNotEmpty() }
        assertEquals("Wrong PIN code", screen.findViewById<TextView>(R.id.error).text.toString())
        // A wrong PIN keeps the login open.
        assertTrue(!activity.isFinishing)

        typeCode("7531")
        waitFor("the login to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val token = PrefManager(activity, com.google.gson.Gson()).token()
        assertEquals(user.id, BackendServer.store.userByToken(token)?.id)
    }

    @Test
    fun aNewUserGivesANameBeforeTheLoginGoesOn() {
        // Treated as a new phone: after the code, the server's record for it has an empty name.
        val phone = "+10000000077"
        enterPhone("0000000077")
        waitFor("the code screen") { nav.currentDestination?.id == R.id.logInVerifySmsCodeFragment }
        typeCode(BackendServer.store.issuedCode(phone)!!)
        waitFor("the name dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val user = BackendServer.store.userByPhone(phone)!!
        assertEquals("", user.name)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The name goes into the EditText inside the dialog's EditTextComponent.
        dialog.findViewById<EditTextComponent>(R.id.pnlName)!!.editText!!.setText("Bob Stone")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // user is the store's own object, so the wait sees the server's update to its name.
        waitFor("the name saved") { user.name == "Bob Stone" }
        // After the name is saved, login continues to PIN creation, the same as in the SMS path.
        waitFor("the PIN screen") { shadowOf(activity.application).peekNextStartedActivity() != null }
        assertEquals(PinCodeCreateActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component?.className)
    }
}
