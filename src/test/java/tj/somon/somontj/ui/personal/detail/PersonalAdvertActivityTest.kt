package tj.somon.somontj.ui.personal.detail

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.Ad
import backend.BackendServer
import backend.Store
import com.syverix.bazaraki.R
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import tj.somon.somontj.Application
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC
import tj.somon.somontj.FreeRiseAdActivity
import tj.somon.somontj.PaidRiseAdvertActivity
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.click
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.find
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardEvent
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment

/** The own-advert card, started with the intent the app builds for an own advert, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonalAdvertActivityTest : BackendStandInTest() {

    companion object {
        /** Signs user 101 in and opens the card of their "Sofa bed" as the app's callers do; returns the card and the advert. */
        fun openOwnCard(prepare: (Ad) -> Unit = {}): Pair<PersonalAdvertActivity, Ad> {
            val app = ApplicationProvider.getApplicationContext<Application>()
            PostTestSupport.startSdks(app)
            PostTestSupport.signIn(app, 101)
            // The cities the app stored before (its post screen loads them): the card looks the advert's city up there.
            runBlocking { (app.generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl).cityRepositoryImplProvider.get().loadCities() }
            val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Sofa bed" }
            prepare(ad)
            val activity = Robolectric.buildActivity(PersonalAdvertActivity::class.java, PersonalAdvertActivity.getStartIntent(app, ad.id)).setup().get()
            settle(activity, "the card shows the advert") { "Sofa bed" in it && "Personal advert statistics" in it }
            return activity to ad
        }
    }

    @Test
    fun cardShowsTheAdvertItsStatusAndCounts() {
        val (activity, _) = openOwnCard { it.status = Store.ACTIVE; it.views = 17; it.phoneViews = 4 }
        val texts = settle(activity, "the status and counters") { "Active" in it }
        // views and phone views; the actions the server allows an active advert
        assertTrue(texts.toString(), texts.containsAll(listOf("Sofa bed", "Active", "17", "4", "Personal advert btn hide", "Personal advert btn put top")))
    }

    @Test
    fun hidingWithAReasonAndTheSurveyLeavesTheAdvertHidden() {
        val (activity, ad) = openOwnCard { it.status = Store.ACTIVE }
        click(activity, "Personal advert btn hide")
        settle(activity, "the reasons") { "Deactivate advert reason sold here" in it }
        click(activity, "Deactivate advert reason sold here")
        click(activity, "Deactivate advert survey hide ad")
        // the server hides the advert and names its survey: the next step asks it
        settle(activity, "the survey's step") { "Help us get better" in it }
        assertEquals(Store.HIDDEN to 1, ad.status to ad.deleteReason)
        click(activity, "On this site")
        fun survey() = ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.btnSurvey)!!
        survey().performClick()
        settle(activity, "the survey's end") { "Thank you for your answers!" in it }
        assertTrue(BackendServer.store.surveyAnswers.any { it.slug == "deactivate" && "11" in it.answers.toString() })
        survey().performClick()
        // the card again, reloaded (under the app's ask for feedback): the advert hidden, and it offers to publish it again
        val texts = settle(activity, "the hidden advert") { "Hidden" in it }
        assertTrue(texts.toString(), "Personal advert btn publish" in texts)
    }

    @Test
    fun reasonsSheetOpenWhenTheScreenTurnsClosesInsteadOfCrashing() {
        ShadowChoreographer.setPaused(false) // Robolectric's recreate() finds no window root while frames wait for the clock
        val (activity, ad) = openOwnCard { it.status = Store.ACTIVE }
        click(activity, "Personal advert btn hide")
        settle(activity, "the reasons") { "Deactivate advert reason sold here" in it }
        activity.recreate() // as a turn of the device does: the sheet is made again from the saved state
        shadowOf(Looper.getMainLooper()).idle()
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        settle(turned, "the card again") { "Sofa bed" in it && "Personal advert btn hide" in it }
        // its callbacks could no longer reach the card: it is gone, and the advert is untouched
        assertTrue(find((turned as PersonalAdvertActivity).supportFragmentManager) { it is DeactivateAdvertSheetFragment } == null)
        assertEquals(Store.ACTIVE, ad.status)
    }

    @Test
    fun deletedAdvertIsShownSoAndRestored() {
        val graph = ApplicationProvider.getApplicationContext<Application>().generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
        val (activity, ad) = openOwnCard {
            it.status = Store.ACTIVE
            // the settings the app loaded at its start (the rating dialog off), and the device's clock past the dialog's first 3 s
            SettingsInteractor(graph.settingsRepositoryImpl(), graph.provideSchedulerProvider.get()).apiSettings().blockingFirst()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val survey = BackendServer.store.surveys.remove("deactivate") // a server that asks nothing after the removal
        try {
            // what the card's delete icon sends
            (activity.fragment as PersonalAdCardFragment).viewModel.processUIEvent(PersonalAdCardEvent.DeleteAdvert)
            settle(activity, "the reasons") { "Deactivate advert survey remove ad" in it }
            click(activity, "Deactivate advert reason sold elsewhere")
            click(activity, "Deactivate advert survey remove ad")
            val texts = settle(activity, "the deleted advert") { "Deleted" in it }
            // the server's settings keep the rating dialog off: none asks for stars
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.ivStar1) != null })
            assertEquals(Store.DELETED to 2, ad.status to ad.deleteReason)
            assertTrue(texts.toString(), "Personal advert btn restore" in texts)
        } finally {
            survey?.let { BackendServer.store.surveys["deactivate"] = it }
        }
        click(activity, "Personal advert btn restore")
        settle(activity, "the restored advert") { "Active" in it }
        assertEquals(Store.ACTIVE, ad.status)
    }

    @Test
    fun restoreWithTheServerOutOfReachKeepsTheCardAndWorksOnceItIsBack() {
        val (activity, ad) = openOwnCard { it.status = Store.DELETED }
        settle(activity, "the deleted advert") { "Deleted" in it && "Personal advert btn restore" in it }
        // Restore while the server can't be reached: nothing is thrown on the main thread (a device would close the app)
        val port = java.net.URI(BackendServer.address).port
        BackendServer.stop()
        val thrown = try {
            AppScreens.thrownDuring { thrown ->
                click(activity, "Personal advert btn restore")
                val settled = System.currentTimeMillis() + 3_000
                AppScreens.idleUntil("the restore's request failed") { thrown.isNotEmpty() || System.currentTimeMillis() > settled }
            }
        } finally {
            BackendServer.start(port)
        }
        assertEquals(emptyList<Throwable>(), thrown)
        // the card stays, the advert on it still deleted
        assertFalse(activity.isFinishing)
        settle(activity, "the card") { "Deleted" in it && "Personal advert btn restore" in it }
        // the server back, with a fresh store: the user signs in to it, their advert deleted there, and Restore works
        val again = BackendServer.store.ads.getValue(ad.id).also { it.status = Store.DELETED }
        PostTestSupport.signIn(ApplicationProvider.getApplicationContext(), 101)
        click(activity, "Personal advert btn restore")
        settle(activity, "the restored advert") { "Active" in it }
        assertEquals(Store.ACTIVE, again.status)
    }

    /**
     * The user's active advert's card with the rating setting on and a server that asks nothing after a removal (the
     * settings the app loaded at its start).
     */
    private fun withRatingOn(block: (PersonalAdvertActivity) -> Unit) {
        val graph = ApplicationProvider.getApplicationContext<Application>().generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
        BackendServer.store.showRatingDialog = true
        val survey = BackendServer.store.surveys.remove("deactivate")
        try {
            val (activity, _) = openOwnCard {
                it.status = Store.ACTIVE
                SettingsInteractor(graph.settingsRepositoryImpl(), graph.provideSchedulerProvider.get()).apiSettings().blockingFirst()
            }
            block(activity)
        } finally {
            BackendServer.store.showRatingDialog = false
            survey?.let { BackendServer.store.surveys["deactivate"] = it }
        }
    }

    /** The advert removed as sold elsewhere: the rating dialog that follows. */
    private fun removeAndRatingDialog(activity: PersonalAdvertActivity): android.app.Dialog {
        // the rating dialog waits 3 s of the device's clock since boot (or since the last one), which Robolectric
        // starts near 0: that time has passed on any device
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        (activity.fragment as PersonalAdCardFragment).viewModel.processUIEvent(PersonalAdCardEvent.DeleteAdvert)
        settle(activity, "the reasons") { "Deactivate advert survey remove ad" in it }
        click(activity, "Deactivate advert reason sold elsewhere")
        click(activity, "Deactivate advert survey remove ad")
        settle(activity, "the rating dialog") { "Feedback dialog description" in it }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.ivStar1) != null }
    }

    @Test
    fun ratingDialogClosedByBackThenTheNextOneSendsItsStars() = withRatingOn { activity ->
        // the first rating dialog closed by Back; the advert restored
        val first = removeAndRatingDialog(activity)
        first.onBackPressed()
        settle(activity, "the rating dialog closed") { !first.isShowing }
        settle(activity, "the deleted advert") { "Personal advert btn restore" in it }
        click(activity, "Personal advert btn restore")
        settle(activity, "the restored advert") { "Active" in it }
        // removed again: the next rating dialog, answered with 4 stars and Submit, reaches the server
        val second = removeAndRatingDialog(activity)
        AppScreens.touch(second.findViewById(R.id.ivStar4))
        AppScreens.touch(second.findViewById(R.id.btnSubmit))
        settle(activity, "the rating dialog closed") { !second.isShowing }
        assertEquals(listOf("4"), BackendServer.store.feedbacks.map { it["stars"].asString })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun removalWithTheRatingSettingOnAsksForStarsAndSendsTheFourChosen() = withRatingOn { activity ->
        val dialog = removeAndRatingDialog(activity)
        val stars = listOf(R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5).map { dialog.findViewById<ImageView>(it) }
        val submit = dialog.findViewById<View>(R.id.btnSubmit)
        fun lit() = stars.map { star -> star.drawable?.let { shadowOf(it).createdFromResId == R.drawable.ic_star_enable } } // null: no picture
        // five unlit stars; Submit waits for one
        assertEquals(List(5) { false }, lit())
        assertFalse(submit.isEnabled)
        AppScreens.touch(stars[3])
        assertEquals(listOf(true, true, true, true, false), lit())
        assertTrue(submit.isEnabled)
        AppScreens.touch(submit)
        settle(activity, "the rating sent") { BackendServer.store.feedbacks.isNotEmpty() }
        assertEquals("4", BackendServer.store.feedbacks.single()["stars"].asString)
    }

    @Test
    fun raisedAdvertOpensAndItsRefreshOffersThePaidRaiseUntilTheFreeOneComesRound() {
        val graph = ApplicationProvider.getApplicationContext<Application>().generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
        // raised an hour ago: its history tells so, and the next free raise is days ahead
        val (activity, _) = openOwnCard {
            it.status = Store.ACTIVE; it.raised = Date(System.currentTimeMillis() - 3_600_000)
            // the settings that the post screens of the user's advert loaded (paid services are on)
            SettingsInteractor(graph.settingsRepositoryImpl(), graph.provideSchedulerProvider.get()).apiSettings().blockingFirst()
        }
        click(activity, "Personal advert btn refresh date")
        settle(activity, "the paid raise") { shadowOf(activity).peekNextStartedActivity()?.component?.className == PaidRiseAdvertActivity::class.java.name }
    }

    @Test
    fun freeRaiseFromTheCardThenTheCardShowsTheRaisedAdvertAndItsHistory() {
        val (activity, ad) = openOwnCard { it.status = Store.ACTIVE; it.raised = it.created }
        // never raised: the refresh offers the free raise, and it raises the advert on the server
        click(activity, "Personal advert btn refresh date")
        var intent: android.content.Intent? = null
        settle(activity, "the free raise") { intent = shadowOf(activity).nextStartedActivity; intent != null }
        val rise = Robolectric.buildActivity(FreeRiseAdActivity::class.java, intent).setup().get()
        val buttons = rise.binding.contentRiseAd
        settle(rise, "the raise offered") { buttons.btnApply.hasOnClickListeners() }
        buttons.btnApply.performClick()
        settle(rise, "the raise done") { buttons.btnDone.visibility == View.VISIBLE }
        buttons.btnDone.performClick()
        shadowOf(activity).receiveResult(intent, shadowOf(rise).resultCode, null)
        // the card reloads the raised advert: published today, and its history tells of the raise
        val today = SimpleDateFormat("dd.MM.yyyy").format(ad.raised)
        settle(activity, "the raised advert") { texts -> texts.any { it.startsWith(today) } }
        (activity.fragment as PersonalAdCardFragment).viewModel.processUIEvent(PersonalAdCardEvent.ShowHistory(true))
        settle(activity, "its history") { "Advert raised" in it }
    }
}
