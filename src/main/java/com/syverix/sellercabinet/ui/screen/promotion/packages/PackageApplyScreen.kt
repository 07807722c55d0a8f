/*
 * Builds the package apply page in two parts. `PackageApplyPage` connects a
 * `PackageApplyViewModel` to navigation. `PackageApplyScreen` is stateless: it draws a
 * `PackageApplyState` and turns every tap into a `PackageApplyEvent`. State flows from the view
 * model into the screen, and events flow back through `onEvent`. Results that other destinations
 * leave in the saved state are also turned into events. The success message template is pushed
 * into the view model after the first composition. Sort and apply results are observed once while
 * the page stays composed.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.borderDefault
import com.syverix.palette.textPrimary
import com.syverix.sellercabinet.ui.component.EmptyStateContent
import com.syverix.sellercabinet.ui.component.ListingCard
import com.syverix.sellercabinet.ui.component.SortControlSection
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyButton
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

/**
 * Package apply page: the view model is built once per back-stack entry for [packageId], its
 * effects go to [screenEffects], and the sort chosen on the sort sheet comes back as "sortResult".
 */
@Composable
fun PackageApplyPage(
    viewModelFactory: (Long) -> PackageApplyViewModel,
    navController: NavController,
    packageId: Long,
    successMessageTemplate: String,
    screenEffects: (PackageApplyEffect) -> Unit,
) {
    // The initializer runs only when the current ViewModelStoreOwner has no such view model yet,
    // so a later packageId for the same entry reuses the existing instance.
    val viewModel = viewModel { viewModelFactory(packageId) }
    // Each new state emitted by the view model recomposes the page.
    val state by viewModel.provideUIState().collectAsState()
    // Keyed on the template, so a changed template is pushed again; the first push happens after
    // composition, not before the initial state is drawn.
    LaunchedEffect(successMessageTemplate) { viewModel.setSuccessMessageTemplate(successMessageTemplate) }
    // Started once when the page enters composition and cancelled when it leaves.
    LaunchedEffect(Unit) { viewModel.provideNavigation { screenEffects(it) } }
    LaunchedEffect(Unit) {
        // The string left under "sortResult" is passed as the new sort key.
        viewModel.observeSavedState<String>(navController, "sortResult") { sortKey ->
            viewModel.onEvent(PackageApplyEvent.SetSort(sortKey))
        }
        // The Boolean value itself is ignored; any value stored under "packageApplied" triggers
        // the event.
        viewModel.observeSavedState<Boolean>(navController, "packageApplied") { viewModel.onEvent(PackageApplyEvent.PackageAppliedFromSheet) }
    }
    PackageApplyScreen(state = state, onEvent = viewModel::onEvent)
}

/**
 * The package's own ads with select-all, sort, the slots counter and the apply button; an apply
 * error is shown once as a snackbar.
 */
@Composable
fun PackageApplyScreen(
    state: PackageApplyState,
    onEvent: (PackageApplyEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the message: showSnackbar suspends until the snackbar goes away, then the error is
    // cleared. The same message later shows again, and a new message cancels the one on screen.
    LaunchedEffect(state.applyErrorMessage) {
        val message = state.applyErrorMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        onEvent(PackageApplyEvent.DismissApplyError)
    }
    Scaffold(
        modifier = modifier.testTag("package_apply_screen"),
        topBar = {
            AppToolbar(
                title = state.screenTitle,
                navigationIcon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationClick = { onEvent(PackageApplyEvent.NavigateBack) },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = ComposableSingletonsPackageApplyViewModel.snackbarContent) },
        bottomBar = {
            WalletApplyButton(
                text = state.buttonText,
                enabled = state.canApply,
                loading = state.isApplying,
                selectedCount = state.selectedCount,
                onClick = { onEvent(PackageApplyEvent.ApplyPackage) },
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundSecondary,
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // A leading spacer is always the first list item.
            item(content = ComposableSingletonsPackageApplyScreen.spacerItem)
            val banner = state.uiTexts?.infoBanner
            // The banner needs both the visibility flag and non-blank text; missing uiTexts hides
            // it.
            if (state.isInfoBannerVisible && !banner.isNullOrBlank()) {
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.backgroundPrimary)
                            .padding(Dimens.size4x),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = banner,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.textPrimary,
                            style = MaterialTheme.appTypography.body2,
                        )
                        Icon(
                            imageVector = ArrowsAndActions24.IcClose,
                            contentDescription = null,
                            modifier = Modifier.clickable { onEvent(PackageApplyEvent.DismissInfoBanner) },
                        )
                    }
                }
                // This spacer is added only together with the banner.
                item(content = ComposableSingletonsPackageApplyScreen.fullWidthSpacerItem)
            }
            when {
                // Loading wins over the empty case: it draws one sort-control shimmer and five
                // card shimmers.
                state.isLoading -> {
                    item(content = ComposableSingletonsPackageApplyScreen.sortControlShimmerItem)
                    items(5, itemContent = ComposableSingletonsPackageApplyScreen.listingCardShimmerItem)
                }
                state.isEmpty -> item {
                    EmptyStateContent(
                        text = state.uiTexts?.emptyTitle.orEmpty(),
                        description = state.uiTexts?.emptySubtitle,
                    )
                }
                else -> {
                    item {
                        SortControlSection(
                            selectedCount = state.selectedCount,
                            selectableCount = state.ads.size,
                            allSelected = state.isAllSelected,
                            title = state.slotsLabel,
                            sortLabel = state.sortLabel,
                            showSortChip = state.sortOptions.isNotEmpty(),
                            onSelectAll = { onEvent(PackageApplyEvent.ToggleSelectAll) },
                            onSortClick = { onEvent(PackageApplyEvent.ShowSortSheet) },
                        )
                    }
                    // Keys must be unique ad ids; they keep card identity stable across re-sorting
                    // and new pages.
                    itemsIndexed(state.ads, key = { _, ad -> ad.id }) { index, ad ->
                        ListingCard(
                            ad = ad,
                            checked = ad.id in state.selectedAdIds,
                            onCheckboxClick = { onEvent(PackageApplyEvent.ToggleAdSelection(ad.id)) },
                            onClick = { onEvent(PackageApplyEvent.NavigateToAdDetails(ad.id)) },
                            modifier = Modifier.background(MaterialTheme.colorScheme.backgroundPrimary),
                        )
                        // Dividers sit between cards only: with 3 ads, dividers follow indexes 0
                        // and 1, not 2.
                        if (index < state.ads.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = Dimens.size4x),
                                thickness = Dimens.size1dp,
                                color = MaterialTheme.colorScheme.borderDefault,
                            )
                        }
                    }
                    // Entering composition near the end of the list asks for the next page.
                    if (state.hasMore && !state.isLoadingMore) {
                        // While a page is loading, this item is dropped. When it is added back
                        // with hasMore still true, the effect runs again and requests the
                        // following page.
                        item { LaunchedEffect(Unit) { onEvent(PackageApplyEvent.LoadMore) } }
                    }
                }
            }
        }
    }
}
