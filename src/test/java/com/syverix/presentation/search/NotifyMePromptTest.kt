package com.syverix.presentation.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.syverix.bazaraki.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.ui.categories.MainSearchFragment
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.HomeEvent
import tj.somon.somontj.ui.listing.ListingFragment

/**
 * The "notify me" prompt a searched listing with few adverts offers once: confirming it saves the search on the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NotifyMePromptTest : BackendStandInTest() {

    @Test
    fun fewResultsPromptToNotifyAndConfirmingSavesTheSearch() {
        val activity = openPrompt()
        assertTrue(BackendServer.store.savedSearches.isEmpty())

        PostTestSupport.click(activity, "Notification dialog confirm")
        idleUntil("the saved search") { BackendServer.store.savedSearches.any { "toyota" in it.rawQuery } }
    }

    @Test
    fun promptOpenWhenTheScreenTurnsClosesInsteadOfSavingNothing() {
        ShadowChoreographer.setPaused(false) // Robolectric's recreate() finds no window root while frames wait for the clock
        openPrompt().recreate() // as a turn of the device does: the prompt is made again from the saved state
        shadowOf(Looper.getMainLooper()).idle()
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as AppActivity
        idleUntil("the listing again") { turned.screen<ListingFragment>()?.view != null }
        // its confirm would save no search: it is gone
        assertTrue(turned.screen<NotificationDialogFragment>() == null)
    }

    /** Searches for "toyota" from the home tab until the listing's prompt is shown. */
    private fun openPrompt(): AppActivity {
        val activity = AppScreens.launch()
        idleUntil("the home tab") { activity.screen<HomeComposeFragment>() != null }
        activity.screen<HomeComposeFragment>()!!.viewModel.processUIEvent(HomeEvent.OpenSearch)
        idleUntil("the search screen") { activity.screen<MainSearchFragment>()?.view != null }
        activity.screen<MainSearchFragment>()!!.requireView().findViewById<EditText>(R.id.searchEditText)!!.apply {
            setText("toyota")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        idleUntil("the listing") { activity.screen<ListingFragment>()?.view != null }
        idleUntil("the prompt") { activity.screen<NotificationDialogFragment>()?.view != null }
        return activity
    }
}
