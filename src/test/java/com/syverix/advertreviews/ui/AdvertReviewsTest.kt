/*
 * Builds the advert reviews screen the way its nav host does. An HTTP client carries the token
 * saved in AppSettings, a data component wraps it, and a UI component's factory makes the
 * AdvertReviewsViewModel for the Civic. The signed-in user decides what each review offers: for
 * the advert's seller the reaction menu holds a reply entry, and for the buyer it is empty. The
 * reply test sends text through a SellerReactionViewModel and checks the Review object in the
 * store. It then sends OnReactionSent to the list so that the reply shows and the menu goes.
 */
package com.syverix.advertreviews.ui

import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Review
import com.aldenex.compose.ScreenDriver.waitUntil
import com.aldenex.viewmodel.uiState
import com.syverix.advertreviews.data.di.createReviewsDataComponent
import com.syverix.advertreviews.data.network.NetworkConfig
import com.syverix.advertreviews.data.network.createHttpClient
import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.ui.di.InjectAdvertReviewsUiComponent
import com.syverix.advertreviews.ui.di.createAdvertReviewsUiComponent
import com.syverix.advertreviews.ui.navigation.buildReviewsBaseUrl
import com.syverix.advertreviews.ui.screen.AdvertReviewsEvent
import com.syverix.advertreviews.ui.screen.AdvertReviewsViewModel
import com.syverix.advertreviews.ui.analytics.NoopAdvertReviewsAnalytics
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionEvent
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionNavigationManager
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionStateManager
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionViewModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.Application
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.BackendStandInTest

/**
 * An advert's reviews as AdvertReviewsNavHost builds them (its HTTP client, data and UI components) for the signed-in
 * user the advert page hands over: the buyer's review, and the seller's reply to it.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertReviewsTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph get() = app.generatedComponent() as SingletonCImpl
    private val store get() = BackendServer.store
    private val civic get() = store.ads.values.first { it.title == "Honda Civic 2018" }

    /**
     * Both tests call logIn before component(), because the client takes AppSettings.getToken()
     * when it is built.
     */
    private fun logIn(userId: Int) {
        val phone = store.users[userId]!!.phone
        graph.profileInteractorImpl().authSms(phone).blockingGet()
        graph.profileInteractorImpl().authVerify(phone, store.issuedCode(phone)!!, "sms").blockingFirst()
    }

    /** The reviews component as the nav host remembers it, with the token the advert page passes on. */
    private fun component(): InjectAdvertReviewsUiComponent {
        // The server address and an empty string give the base URL, which goes to both the client
        // and NetworkConfig.
        val address = AppCustomization.getServerAddress()
        val baseUrl = buildReviewsBaseUrl(address, "")
        val data = createReviewsDataComponent(createHttpClient(baseUrl, AppSettings.getToken(), null, false), NetworkConfig(baseUrl = baseUrl, address = address))
        // The NavHostController gets the application context; the cast exposes the factory and
        // providers used below.
        return createAdvertReviewsUiComponent(data.getAdvertReviewsRepository(), NavHostController(app), NoopAdvertReviewsAnalytics) as InjectAdvertReviewsUiComponent
    }

    /**
     * The view model for the advert id is returned only after its first load, once isLoading is
     * false.
     */
    private fun reviews(component: InjectAdvertReviewsUiComponent): AdvertReviewsViewModel =
        component.function1IntAdvertReviewsViewModel(civic.id).also { vm -> waitUntil("the reviews") { !vm.uiState.isLoading } }

    @Test
    fun sellerRepliesToABuyersReviewAndTheReplyIsShownUnderIt() {
        // Author 101 is Anna; reason "42" is expected to be shown as the "As described" tag.
        val review = Review(store.nextId(), 101, civic.userId, civic.id, 5, "Honest seller", Date(), reasons = listOf("42"))
        store.reviews += review

        // Logged in as the advert's owner, so the review's menu offers a reply.
        logIn(civic.userId)
        val component = component()
        val page = reviews(component)
        val shown = page.uiState.reviews.single { it.id == review.id }
        assertEquals("Anna", shown.authorName)
        assertEquals(listOf("As described"), shown.tags)
        // the seller may answer: the menu offers a reply
        val reply = shown.reactionMenu.single { it.type == ReactionType.REPLY }

        // reply.textLimit comes from the menu entry, and the send use case uses the same
        // repository as the list.
        val form = SellerReactionViewModel(review.id, ReactionType.REPLY, reply.textLimit,
            component.provideSendSellerReactionUseCase(component.advertReviewsRepository), SellerReactionStateManager(), SellerReactionNavigationManager())
        form.onEvent(SellerReactionEvent.TextChanged("Thank you, drive safely"))
        form.onEvent(SellerReactionEvent.Send)
        // The store's Review object is changed in place, so the test polls review.reaction on it
        // directly.
        waitUntil("the reply on the server") { review.reaction != null }
        assertEquals("Thank you, drive safely", review.reaction)

        // back on the list, as the nav host reports the sent reaction
        page.onEvent(AdvertReviewsEvent.OnReactionSent(ReactionType.REPLY))
        // After OnReactionSent the list shows the reply under the review, and the menu becomes
        // empty so no second reaction is offered.
        waitUntil("the reply under the review") { page.uiState.reviews.single { it.id == review.id }.sellerReply != null }
        val answered = page.uiState.reviews.single { it.id == review.id }
        assertEquals("Thank you, drive safely", answered.sellerReply!!.text)
        assertTrue(answered.reactionMenu.isEmpty())
    }

    @Test
    fun buyersSeeReviewsWithoutTheSellersMenu() {
        // A review with no reaction, viewed by its own author, 101, rather than by the seller.
        val review = Review(store.nextId(), 101, civic.userId, civic.id, 2, "Late", Date())
        store.reviews += review
        logIn(101)
        val shown = reviews(component()).uiState.reviews.single { it.id == review.id }
        assertEquals("Late", shown.comment)
        assertTrue(shown.reactionMenu.isEmpty())
        assertNull(shown.sellerReply)
    }
}
