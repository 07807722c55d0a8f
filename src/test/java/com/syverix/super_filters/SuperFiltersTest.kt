package com.syverix.super_filters

import androidx.lifecycle.ViewModelProvider
import com.aldenex.compose.ScreenDriver.launchApp
import com.aldenex.compose.ScreenDriver.waitUntil
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.aldenex.compose.ScreenDriver
import com.syverix.super_filters.presentation.SuperFiltersItem
import com.syverix.super_filters.presentation.SuperFiltersViewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.FeatureFlags
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.listing.LineListingFragment
import tj.somon.somontj.BackendStandInTest
import backend.Attr
import backend.BackendServer

/**
 * The quick-filter header above a category's listing: its view model, made by the app's Hilt graph as SuperFiltersItem
 * makes it (hiltViewModel with the listing's category), offers the category's server rubrics as tabs; in the running
 * app, with the experiment's location-fast-filter=test_2, the Real estate rubric's listing starts with the header.
 */
@RunWith(RobolectricTestRunner::class)
class SuperFiltersTest : BackendStandInTest() {

    @Test
    fun headerTabsAreTheCategorysServerRubrics() {
        val activity = launchApp()
        val realEstate = Category(id = 2, name = "Real estate", rootParentId = 2)
        val vm = ViewModelProvider(
            activity.viewModelStore, activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras.withCreationCallback<SuperFiltersViewModel.Factory> { it.create(realEstate) },
        )[SuperFiltersViewModel::class.java]
        waitUntil("the header tabs") { vm.uiState.tabCategoryModel != null }
        val tabs = vm.uiState.tabCategoryModel!!
        assertEquals(listOf("Apartments for sale", "Apartments for rent"), tabs.categories.map { it.title })
        // the listing's filter follows the selected (first) tab
        assertEquals(21, vm.adFilter.category)
    }

    @Test
    fun rootRealEstateListingShowsTheHeader() {
        // a sub-rubric under the first tab, whose server answer holds a (non-price) fast filter
        BackendServer.store.categories += backend.Category(211, 21, "Studios", "studios", 1, attrs = listOf(Attr("floor", "Floor")))
        FeatureFlags.set("location-fast-filter", "test_2") // the experiment's variant with the header
        val activity = launchApp()
        fun tree() = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("CategoriesWorker.immediate").get().singleOrNull()?.state
        ScreenDriver.waitUntil("the category tree") { tree() == WorkInfo.State.SUCCEEDED }
        activity.screen<HomeComposeFragment>()!!.viewModel.handleRubricClick(LiteCategory(2, "Real estate"))
        ScreenDriver.waitUntil("the header above the listing") {
            AppScreens.listItems(activity.screen<LineListingFragment>()?.view).firstOrNull() is SuperFiltersItem
        }
        // the header shows the loaded rubric's fast filters
        ScreenDriver.waitFor(activity, "the sub-rubric's fast filter in the header") { "Floor" in it }
    }

    @After
    fun clearFlag() {
        FeatureFlags.set("location-fast-filter", null)
        BackendServer.store.categories.removeAll { it.id == 211 }
    }
}
