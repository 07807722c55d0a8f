/*
 * Follows a buyer from the advert page into the chat with its seller and answers the deal question
 * there. After logging in and adding a Lead, the test sends a chat contact click to the advert
 * fragment's view model. It then takes the ChatMessagesActivity intent that the page started and
 * builds that activity from it. The question and the advert title are read from the chat window's
 * texts. Clicking "Yes" must add a ReviewFlowFragment while the lead stays in the store.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Lead
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.advert.review.presentation.ReviewFlowFragment
import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.Application
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity

/**
 * The chat with a seller the buyer already contacted asks whether the deal took place (the chat-info's deal dialog);
 * "Yes" tells the server and opens the review.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDealBannerTest : BackendStandInTest() {

    /**
     * Paused frames advance only with the clock, so the page's endless loading animations do not
     * keep the looper busy.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun yesInTheChatsDealBannerOpensTheReview() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val graph = app.generatedComponent() as SingletonCImpl
        val store = BackendServer.store
        val anna = store.users[101]!!
        val civic = store.ads.values.first { it.title == "Honda Civic 2018" }
        // Logs in as the login screens do: the code the store issued for the phone is read back
        // and verified.
        graph.profileInteractorImpl().authSms(anna.phone).blockingGet()
        graph.profileInteractorImpl().authVerify(anna.phone, store.issuedCode(anna.phone)!!, "sms").blockingFirst()
        val lead = Lead(store.nextId(), anna.id, civic.id, Date()) // she called the seller earlier
        store.leads += lead

        val page = Robolectric.buildActivity(AdvertDetailRedesignActivity::class.java,
            graph.advertDetailsLauncher().advertDetailIntent(app, civic.id)).setup().get()
        // The page must host exactly one AdvertDetailRedesignFragment; single() fails the test
        // otherwise.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<AdvertDetailRedesignFragment>().single()
        // The advert counts as loaded once the UiState's authorId equals the advert's owner, and
        // only then is the contact clicked.
        waitUntil("the advert") { (fragment.viewModel.provideState().value as? AdvertDetailRedesignState.UiState)?.authorId == civic.userId }
        fragment.viewModel.processUIEvent(AdvertDetailRedesignEvent.OnContactClick(ContactChannelType.CHAT))
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity on the next
        // line can take it to build the chat.
        waitUntil("the chat room") { shadowOf(page).peekNextStartedActivity()?.component?.className == ChatMessagesActivity::class.java.name }
        val chat = Robolectric.buildActivity(ChatMessagesActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // screenTexts gathers the texts under the chat's decor view, which is polled until the
        // deal question shows.
        waitUntil("the deal question") { "Did the deal take place?" in screenTexts(chat.window.decorView) }
        assertTrue("Honda Civic 2018" in screenTexts(chat.window.decorView))

        PostTestSupport.click(chat, "Yes")
        // "Yes" opens the review inside the chat activity itself, as a ReviewFlowFragment.
        waitUntil("the review") { chat.supportFragmentManager.fragments.any { it is ReviewFlowFragment } }
        assertTrue(store.leads.any { it.id == lead.id }) // a deal that took place keeps its lead for the review
    }
}
