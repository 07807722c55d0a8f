/*
 * Opens the app's start screen, moves to the cars listing, and calls the listing's badge handler
 * directly with a verified info object instead of tapping a row. It then reads the texts of the
 * sheet fragment that opens and taps its link button, which for a signed-out user must start
 * LogInActivity for a result. Each step waits through idleUntil for the state that the next step
 * needs.
 */
package com.syverix.presentation.emongolia

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppStartTest
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.login.LogInActivity

/**
 * The E-Mongolia info sheet as a listing's verified badge opens it, against the backend stand-in: the verification
 * message and, for a signed-out user, the link button, which leads to login.
 */
@RunWith(RobolectricTestRunner::class)
class EmongoliaInfoSheetTest : BackendStandInTest() {

    @Test
    fun badgeShowsTheVerificationAndLinkingLeadsASignedOutUserToLogin() {
        val activity = AppScreens.launch()
        // The home view model's state must be UiState before a rubric click is handled.
        idleUntil("the home feed") { activity.screen<HomeComposeFragment>()?.viewModel?.provideState()?.value is HomeState.UiState }
        // Opens the listing for rubric 11 through the view model rather than through a tap.
        activity.screen<HomeComposeFragment>()!!.viewModel.handleRubricClick(LiteCategory(11, "Cars"))
        idleUntil("the listing") { activity.screen<ListingFragment>()?.view != null }

        activity.screen<ListingFragment>()!!.onEmongoliaClicked(EmongoliaInfo(true, "Verified on 1 May"))
        // Rereads the sheet's texts on each call and gives an empty list while the sheet has no
        // view.
        val texts = { activity.screen<EmongoliaInfoSheetFragment>()?.view?.let { AppStartTest.screenTexts(it) }.orEmpty() }
        idleUntil("the sheet") { "Link account" in texts() }
        // The message shows both the verification sentence and the text passed in the info object.
        assertTrue(texts().toString(), "This account is verified by e mongolia" in texts() && "Verified on 1 May" in texts())

        PostTestSupport.click(activity, "Link account")
        idleUntil("login") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The login screen is started for a result, and the intent's component names it.
        assertEquals(LogInActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }
}
