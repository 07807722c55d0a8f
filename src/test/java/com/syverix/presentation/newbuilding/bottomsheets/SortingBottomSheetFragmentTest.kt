/*
 * Opens the cars listing from the home feed, taps its sorting chip, picks "Cheapest first" in the
 * sheet and expects the listing to show the same titles as BackendServer.store.search gives for
 * that ordering. The expected lists are computed with store queries, so no titles are written into
 * the test. The test first checks that the newest and cheapest orderings differ, because otherwise
 * the final wait would pass with no reordering at all.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.syverix.bazaraki.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.ui.listing.LineListingFragment
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.view.FastFilterChips

/**
 * The sort chip of a category's listing opens the sort sheet with the server's orderings; picking one closes the sheet
 * and the listing shows the server's adverts in that order.
 */
@RunWith(RobolectricTestRunner::class)
class SortingBottomSheetFragmentTest : BackendStandInTest() {

    private lateinit var activity: AppActivity

    /**
     * Only LineAdvertItem rows count, so other rows are dropped; with no listing view the list is
     * empty.
     */
    private fun shownTitles() =
        AppScreens.listItems(activity.screen<LineListingFragment>()?.view).mapNotNull { (it as? LineAdvertItem)?.liteAd?.title }

    /**
     * Queries the store with the same rubric and ordering parameters the listing sends, which
     * gives the expected order of titles.
     */
    private fun carsOnServer(ordering: String) =
        BackendServer.store.search(listOf("rubric" to "$CARS", "ordering" to ordering)).map { it.title }

    /**
     * The view followed by all its descendants, depth first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun sortChipOpensTheSheetAndTheChosenOrderReordersTheListing() {
        assertNotEquals(carsOnServer("newest"), carsOnServer("cheapest"))
        activity = AppScreens.launch(freshInstall = false)
        idleUntil("the home feed") { activity.screen<HomeComposeFragment>()?.viewModel?.provideState()?.value is HomeState.UiState }
        // The category is opened through the home view model rather than by a tap on screen.
        activity.screen<HomeComposeFragment>()!!.viewModel.handleRubricClick(LiteCategory(CARS, "Cars"))
        // Without a chosen ordering, the listing must match the server's newest-first order.
        idleUntil("the listing") { shownTitles() == carsOnServer("newest") }
        val listing = activity.screen<ListingFragment>()!!

        // taps within 2 s of the clock's start count as repeated taps; the device's clock has long passed that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // single() fails unless exactly one chip is tagged "sorting".
        views(listing.requireView()).filterIsInstance<FastFilterChips>().single { it.tag == "sorting" }.performClick()
        idleUntil("the sort sheet") { listing.childFragmentManager.fragments.any { it is SortingBottomSheetFragment } }
        val sheet = listing.childFragmentManager.fragments.filterIsInstance<SortingBottomSheetFragment>().single()
        // The sheet's rows are in its own dialog window, not in the listing's view tree.
        val rows = sheet.requireDialog().findViewById<RecyclerView>(R.id.rvItems)!!
        // More than one row means the orderings have arrived from the server.
        idleUntil("the orderings") { rows.childCount > 1 }
        // single() throws if no row, or more than one row, shows "Cheapest first".
        val cheapest = (0 until rows.childCount).map { rows.getChildAt(it) }.single { "Cheapest first" in screenTexts(it) }
        cheapest.performClick()

        idleUntil("the cheapest first") { shownTitles() == carsOnServer("cheapest") }
        // Picking an ordering must also remove the sheet from the listing's child fragments.
        idleUntil("the sheet closed") { !sheet.isAdded }
    }

    private companion object {
        /**
         * The same id is used for the home category click and for the rubric of the server query,
         * so both point to one category.
         */
        const val CARS = 11
    }
}
