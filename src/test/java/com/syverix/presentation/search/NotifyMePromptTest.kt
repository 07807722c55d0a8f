package com.syverix.presentation.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import backend.BackendServer
import com.syverix.bazaraki.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        assertTrue(BackendServer.store.savedSearches.isEmpty())

        PostTestSupport.click(activity, "Notification dialog confirm")
        idleUntil("the saved search") { BackendServer.store.savedSearches.any { "toyota" in it.rawQuery } }
    }
}
