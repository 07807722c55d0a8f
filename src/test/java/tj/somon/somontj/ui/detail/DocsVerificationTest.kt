package tj.somon.somontj.ui.detail

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.ApiAccount
import backend.ApiItems
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.waitUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.Application
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * "Call" on an advert page, for a user the server asks to verify his documents first: the verification sheet opens
 * instead of the phone, and its button opens the document check the server started for him.
 */
@RunWith(RobolectricTestRunner::class)
class DocsVerificationTest : BackendStandInTest() {

    /**
     * Frames run only as the looper's clock is advanced, so the waits below decide when the screen
     * draws.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * ApiItems is global to the JVM, so leaving the flag on would make every later test's user
     * unverified.
     */
    @After
    fun verifiedAgain() { ApiItems.docsVerificationRequired = false }

    @Test
    fun callOpensTheVerificationSheetWhoseButtonOpensTheCheck() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val graph = app.generatedComponent() as SingletonCImpl
        val store = BackendServer.store
        val anna = store.users[101]!!
        val civic = store.ads.values.first { it.title == "Honda Civic 2018" }
        // authSms makes the server issue a code, which authVerify then reads back from the store;
        // both block so the session exists before the page opens.
        graph.profileInteractorImpl().authSms(anna.phone).blockingGet()
        graph.profileInteractorImpl().authVerify(anna.phone, store.issuedCode(anna.phone)!!, "sms").blockingFirst()
        // Set only after sign-in, just before the page asks the server for the contact.
        ApiItems.docsVerificationRequired = true
        // Count taken before the click; an equal count afterwards means no phone number was handed
        // out.
        val views = civic.phoneViews

        val page = Robolectric.buildActivity(AdvertDetailRedesignActivity::class.java,
            graph.advertDetailsLauncher().advertDetailIntent(app, civic.id)).setup().get()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<AdvertDetailRedesignFragment>().single()
        // The Call event is sent only once the page's state carries this advert's author.
        waitUntil("the advert") { (fragment.viewModel.provideState().value as? AdvertDetailRedesignState.UiState)?.authorId == civic.userId }
        fragment.viewModel.processUIEvent(AdvertDetailRedesignEvent.OnContactClick(ContactChannelType.CALL))
        waitUntil("the verification sheet") { fragment.childFragmentManager.fragments.any { it is DocsVerificationSheetFragment && it.view != null } }
        assertEquals(views, civic.phoneViews) // no phone given
        // single fails unless exactly one session was opened for this user; its key is the path
        // the button must open.
        val session = ApiAccount.verificationSessions.entries.single { it.value == anna.id }.key

        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<DocsVerificationSheetFragment>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the button ignores taps in the clock's first seconds
        sheet.requireView().findViewById<android.view.View>(com.syverix.bazaraki.R.id.btnNextAction).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${BackendServer.address}/verify/$session", opened.dataString)
    }
}
