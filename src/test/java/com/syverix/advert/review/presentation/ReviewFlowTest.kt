/*
 * Tests the buyer's review flow against the in-process BackendServer store. A login through the
 * app's profile interactor plus a Lead row creates a contact, and an advert activity supplies the
 * activity-retained Hilt component. The view models are then built by hand from that component and
 * the singleton one. Each test calls buyerWithContact before activityGraph, so the contact exists
 * and the user is signed in before any view model loads. Results are checked both in each view
 * model's uiState and in the store's reviews and leads lists. waitUntil polls for them because
 * every load and send is asynchronous.
 */
package com.syverix.advert.review.presentation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Lead
import com.aldenex.compose.ScreenDriver.waitUntil
import com.aldenex.viewmodel.uiState
import com.syverix.advert.review.domain.model.ReviewSheetPlace
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetEvent
import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.ui.screen.ProfileReviewsEvent
import com.syverix.profilereviews.ui.screen.ProfileReviewsNavigationManager
import com.syverix.profilereviews.ui.screen.ProfileReviewsStateManager
import com.syverix.profilereviews.ui.screen.ProfileReviewsViewModel
import com.syverix.profilereviews.domain.model.ProfileReviewTab
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.Application
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.ActivityCImpl
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.ViewModelCImpl
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.BackendStandInTest

/**
 * A buyer who called about an advert is asked about the deal and rates it: the request sheet, the profile's reviews
 * (pending, then completed) and the rating screen, their view models made by the app's Hilt graph, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewFlowTest : BackendStandInTest() {

    // Frames come with the clock, not on their own: the advert page's loading indicators animate without end.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * graph, store and the fixtures below are getters, so each use reads them afresh instead of
     * keeping the value seen when the test object was made.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph get() = app.generatedComponent() as SingletonCImpl
    private val store get() = BackendServer.store
    /**
     * The !! fails the test at once if user 101 is absent from the store.
     */
    private val anna get() = store.users[101]!!
    /**
     * first throws when no stored advert has this title, so the test stops before any flow runs.
     */
    private val civic get() = store.ads.values.first { it.title == "Honda Civic 2018" }

    /** Anna logs in as the login screens do, and has called the seller of the Civic. */
    private fun buyerWithContact(): Int {
        // The code has to be issued by authSms before issuedCode can read it back for authVerify;
        // the !! fails the test if no code was issued.
        graph.profileInteractorImpl().authSms(anna.phone).blockingGet()
        graph.profileInteractorImpl().authVerify(anna.phone, store.issuedCode(anna.phone)!!, "sms").blockingFirst()
        // The lead's id from nextId is also the id the submitted review is stored under, which is
        // why the tests find reviews with it.id == leadId.
        return store.nextId().also { store.leads += Lead(it, anna.id, civic.id, Date()) }
    }

    /** The app's activity graph, as the advert page (which opens the review flow) has it. */
    private fun activityGraph(): ActivityCImpl {
        // setup() takes the activity through create, start and resume, so its Hilt component
        // exists when generatedComponent is read.
        val activity = Robolectric.buildActivity(AdvertDetailRedesignActivity::class.java,
            graph.advertDetailsLauncher().advertDetailIntent(app, civic.id)).setup().get()
        return activity.generatedComponent() as ActivityCImpl
    }

    /**
     * Each call makes a new ViewModelCImpl with an empty SavedStateHandle and its own retained
     * lifecycle; create gets the advert id, the lead id, "card" and two nulls.
     */
    private fun ratingViewModel(activityGraph: ActivityCImpl, leadId: Int): RatingViewModel =
        ViewModelCImpl(graph, activityGraph.activityRetainedCImpl, SavedStateHandle(), RetainedLifecycleImpl())
            .factoryProvider4.get().create(civic.id, leadId, "card", null, null)

    /**
     * Built by hand with the repository from the activity-retained component and "menu" as its
     * first argument; a new instance per call means its first load shows the store as it is at
     * that moment.
     */
    private fun profileReviews(activityGraph: ActivityCImpl) = ProfileReviewsViewModel("menu", activityGraph.activityRetainedCImpl.provideRepositoryProvider.get(),
        graph.profileReviewsAnalyticsImplProvider.get(), ProfileReviewsStateManager(), ProfileReviewsNavigationManager())

    @Test
    fun contactIsRatedAndMovesToTheCompletedReviews() {
        // The contact must be in the store before the list loads, or the pending tab has nothing
        // to show.
        val leadId = buyerWithContact()
        val activityGraph = activityGraph()

        val before = profileReviews(activityGraph)
        // isInitialLoading turning false marks the end of the first fetch; reading the list
        // earlier could see it empty.
        waitUntil("the pending reviews") { !before.uiState.isInitialLoading }
        assertTrue(before.uiState.pendingState.reviews.any { it.leadId == leadId && it.advertTitle == civic.title })

        val rating = ratingViewModel(activityGraph, leadId)
        waitUntil("the review form") { rating.uiState.ratingBlock != null }
        // With nothing chosen the form cannot be sent; after a rating, a reason and a comment
        // canSubmit becomes true.
        assertFalse(rating.uiState.canSubmit)
        rating.onRatingSelected(4)
        // Reason ids are strings; "41" comes back at the end of this test as the completed
        // review's "On time" quality tag.
        rating.onReasonToggled("41")
        rating.onCommentChanged("Came on time, car as described")
        assertTrue(rating.uiState.canSubmit)
        rating.submitReview()
        // Sending is asynchronous, so the store is polled until a review with the lead's id
        // appears.
        waitUntil("the review on the server") { store.reviews.any { it.id == leadId } }
        val review = store.reviews.single { it.id == leadId }
        assertEquals(4, review.rating)
        assertEquals(listOf("41"), review.reasons)
        assertEquals("Came on time, car as described", review.comment)
        // The form was given only the advert and lead ids, yet the stored review names the
        // advert's owner as seller.
        assertEquals(civic.userId, review.sellerId)

        // A second view model reloads from the store, and the rated lead is no longer among the
        // pending reviews.
        val after = profileReviews(activityGraph)
        waitUntil("the reviews again") { !after.uiState.isInitialLoading }
        assertFalse(after.uiState.pendingState.reviews.any { it.leadId == leadId })
        // The completed list is waited for after the tab switch rather than read at once.
        after.onEvent(ProfileReviewsEvent.SwitchTab(ProfileReviewTab.COMPLETED))
        waitUntil("the completed reviews") { after.uiState.completedState.reviews.any { it.leadId == leadId } }
        // The cast fails the test if the entry is in any state other than CompletedSuccess.
        val done = after.uiState.completedState.reviews.single { it.leadId == leadId }.state as ProfileReview.State.CompletedSuccess
        assertEquals(4, done.rating)
        assertEquals(listOf("On time"), done.qualityTags)
    }

    @Test
    fun reasonsOfAnotherStarCountAreDroppedWhenTheRatingChanges() {
        val leadId = buyerWithContact()
        val rating = ratingViewModel(activityGraph(), leadId)
        waitUntil("the review form") { rating.uiState.ratingBlock != null }
        // Reasons belong to a star count: "42", picked at five stars, is cleared when the rating
        // goes down to two, and the server gets an empty list.
        rating.onRatingSelected(5)
        rating.onReasonToggled("42")
        // going down to two stars drops the reasons that were offered for five
        rating.onRatingSelected(2)
        assertTrue(rating.uiState.selectedReasonIds.isEmpty())
        // The review reaches the store even with no reasons and no comment.
        rating.submitReview()
        waitUntil("the review on the server") { store.reviews.any { it.id == leadId } }
        val review = store.reviews.single { it.id == leadId }
        assertEquals(2, review.rating)
        assertTrue(review.reasons.isEmpty())
    }

    @Test
    fun requestSheetAsksAboutTheLastContactWhereItIsPlacedAndDismissingDeclinesIt() {
        val leadId = buyerWithContact()
        // Both sheet view models share this one activity-retained component.
        val retained = activityGraph().activityRetainedCImpl
        // Each sheet view model is bound to a place, with null as the second argument.
        fun sheetAt(place: ReviewSheetPlace) = ViewModelCImpl(graph, retained, SavedStateHandle(), RetainedLifecycleImpl())
            .reviewRequestSheetViewModelProvider.get().apply { bind(place, null) }
        // The controller from the singleton component is started once, before any sheet is read.
        graph.reviewRequestSheetControllerProvider.get().start()
        val home = sheetAt(ReviewSheetPlace.HOME)
        waitUntil("the request sheet") { home.uiState.sheet != null }
        // The sheet at HOME asks about the lead made above and about its advert.
        assertEquals(leadId, home.uiState.sheet!!.leadId)
        assertEquals(civic.id, home.uiState.sheet!!.advert.adId)
        // the server places it on the home and category listings only
        val elsewhere = sheetAt(ReviewSheetPlace.UNKNOWN)
        // A sheet that must stay empty gives no condition to poll, so the main looper runs 500 ms
        // of clock time before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(elsewhere.uiState.sheet)

        // Dismissing declines the contact: the lead is removed from the store and the sheet
        // becomes null.
        home.handleEvent(ReviewRequestSheetEvent.Dismiss)
        waitUntil("the declined contact") { store.leads.none { it.id == leadId } }
        assertNull(home.uiState.sheet)
    }
}
