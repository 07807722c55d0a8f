/*
 * Drives the login screen down the call-first path against BackendServer. The test sets the shared
 * auth-type list to call then SMS, builds the activity and waits for the server's settings. It
 * then types a number, taps Continue and waits for the call-code step. It reads the code the
 * server issued from its store, types it in, and waits until the token in PrefManager changes.
 * Finally it checks that the new token belongs to the user with that number, while the @After hook
 * puts the auth types back to SMS only, because the list outlives a single test.
 */
package tj.somon.somontj.ui.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.ApiAccount
import backend.BackendServer
import com.google.gson.Gson
import com.syverix.bazaraki.R
import java.time.Duration
import org.junit.After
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
 * The login when the server's settings put the call first (auth_type "call", "sms"): Continue asks for a call and opens
 * the call-code step, which offers SMS as well; the code the server gave logs the user in.
 */
@RunWith(RobolectricTestRunner::class)
class LogInCallCodeTest : BackendStandInTest() {

    /**
     * ApiAccount.authTypes is shared mutable state, so it goes back to just "sms" after this test
     * for the tests that run later.
     */
    @After
    fun smsAgain() { ApiAccount.authTypes.clear(); ApiAccount.authTypes += "sms" }

    @Test
    fun theCallCodeLogsIn() {
        // This is set before startSdks and the activity, so the settings the activity fetches
        // already list "call" first and "sms" second.
        ApiAccount.authTypes.clear(); ApiAccount.authTypes += listOf("call", "sms")
        startSdks()
        val activity = Robolectric.buildActivity(LogInActivity::class.java,
            LogInActivity.getStartIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The lambda looks up the primary fragment on each call, because navigating replaces it
        // and a view captured earlier would belong to the old step.
        val screen = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        // A size of 2 matches the two auth types set above, so the test only goes on once both
        // have reached the view model.
        waitFor("the server's settings") { activity.viewModel.phonePrefix.isNotEmpty() && activity.viewModel.authTypes.value?.size == 2 }
        screen().findViewById<EditText>(R.id.etPhone).setText("0000000003")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // Continue ignores the clock's first seconds
        screen().findViewById<View>(R.id.btnContinue).performClick()
        waitFor("the call-code step") { host.navController.currentDestination?.id == R.id.logInVerifyCallCodeFragment }
        // The destination changes before the new fragment becomes primary with a view, so both
        // waits are needed before reading the step's views.
        waitFor("the step's view") { host.childFragmentManager.primaryNavigationFragment is LogInVerifyCallCodeFragment }
        // The SMS button shows because "sms" is the second auth type.
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.btnSignBySms).visibility)
        val code = BackendServer.store.issuedCode("+10000000003")!!
        val prefs = PrefManager(activity, Gson())
        // The login is detected by the token changing from this value, which works whether or not
        // a token was stored before.
        val before = prefs.token()

        screen().findViewById<EditText>(R.id.pinCode).setText(code)
        waitFor("the login") { prefs.token() != before }
        // The number typed was "0000000003" and the store keys it with the prefix, as
        // "+10000000003".
        assertEquals(BackendServer.store.userByPhone("+10000000003")!!.id, BackendServer.store.userByToken(prefs.token())?.id)
    }
}
