package com.syverix.super_filters

import androidx.lifecycle.ViewModelProvider
import com.aldenex.compose.ScreenDriver.launchApp
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.super_filters.presentation.SuperFiltersViewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.BackendStandInTest

/**
 * The quick-filter header above a category's listing, its view model made by the app's Hilt graph as SuperFiltersItem
 * makes it (hiltViewModel with the listing's category). The listing screen that hosts it doesn't open under the test
 * yet (reported), so the header's state is read from its view model.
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
}
