/*
 * Checks that an SMS handed to the app through the SmsRetriever broadcast fills in the login code.
 * The test gets the login to the SMS-code step for a typed number and reads the code the server
 * issued. It first sends a timed-out retrieval that carries a different code, then checks that the
 * error text stays empty. It then sends a successful retrieval with the real code inside a longer
 * message. Last, it waits for the stored token to change and checks that the token belongs to that
 * number's user.
 */
package tj.somon.somontj.ui.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.Gson
import com.syverix.bazaraki.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.startSdks
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.waitFor

/**
 * The code screen of the login filled from the SMS the server sent, as Play services hand it to the manifest's
 * SmsVerificationReceiver (SMS_RETRIEVED): the code in the text logs the user in; a retrieval that timed out fills
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SmsAutofillTest : BackendStandInTest() {

    /**
     * The intent carries a Status and a message extra under the SmsRetriever keys. It is broadcast
     * from the application context, so a receiver registered in the manifest can get it without
     * any activity involved.
     */
    private fun smsRetrieved(status: Int, message: String) =
        ApplicationProvider.getApplicationContext<android.app.Application>().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))

    @Test
    fun theRetrievedSmsFillsTheCodeAndLogsIn() {
        startSdks()
        val activity = Robolectric.buildActivity(LogInActivity::class.java,
            LogInActivity.getStartIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        // Typing the number is pointless until the phone prefix has loaded from the server.
        waitFor("the server's phone prefixes") { activity.viewModel.phonePrefix.isNotEmpty() }
        screen().findViewById<EditText>(R.id.etPhone).setText("0000000001")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // Continue ignores the clock's first seconds
        screen().findViewById<View>(R.id.btnContinue).performClick()
        waitFor("the code screen") { host.navController.currentDestination?.id == R.id.logInVerifySmsCodeFragment }
        // The server's store issued the code under the full number, "+10000000001", the prefix
        // followed by what was typed.
        val code = BackendServer.store.issuedCode("+10000000001")!!
        val prefs = PrefManager(activity, Gson())
        // The login is later detected by the token differing from this value.
        val before = prefs.token()

        // The message never carries the issued code: if the issued code is "1234" the text says
        // "4321", otherwise it says "1234". So a timed-out retrieval that was read anyway would
        // show up as a wrong code rather than a login.
        smsRetrieved(CommonStatusCodes.TIMEOUT, "Your code: ${if (code == "1234") "4321" else "1234"}")
        // There is no state to wait for here, so the test idles the main looper in 100 ms steps,
        // with real sleeps for background work, for about a second in all.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        // The error text staying empty is what the test takes as the timed-out message having put
        // no code in the field.
        assertEquals("", screen().findViewById<TextView>(R.id.textError).text.toString())

        // The code sits inside surrounding words, so the message has to be parsed for it rather
        // than used whole.
        smsRetrieved(CommonStatusCodes.SUCCESS, "Your code: $code. Do not tell it to anyone")
        waitFor("the login") { prefs.token() != before }
        assertEquals(BackendServer.store.userByPhone("+10000000001")!!.id, BackendServer.store.userByToken(prefs.token())?.id)
    }
}
