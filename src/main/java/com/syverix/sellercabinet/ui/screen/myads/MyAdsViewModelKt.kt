/*
 * Shows the My Ads screen and connects it to a MyAdsViewModel, which it gets from the view model
 * store through a factory that wraps the caller's provider. Values that other destinations write
 * into navigation saved state (filters, sort, delete decisions, score pending actions, package
 * messages) are observed by keyed effects and passed to the view model as events. Before a
 * quick-fix save or an ad change triggers a reload, the current scroll position is saved, and it
 * is restored once loading ends with a non-empty list. Two top-level regexes support splitting
 * text on whitespace and finding 3xx–5xx status codes.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.observeSavedStateNullable
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun MyAdsPage(
    viewModelProvider: () -> MyAdsViewModel,
    controller: NavController,
    navigator: SellerCabinetNavigator,
    onNavigate: (MyAdsEffect) -> Unit
) {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    if (viewModelStoreOwner == null) {
        // error throws IllegalStateException, so the screen cannot compose without a store owner.
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val viewModel: MyAdsViewModel = viewModel(
        modelClass = MyAdsViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = null,
        factory = InitializerViewModelFactoryBuilder().apply {
            // The initializer runs only when the store has no MyAdsViewModel yet, so later
            // recompositions reuse the stored instance and do not call viewModelProvider again.
            addInitializer(MyAdsViewModel::class) {
                viewModelProvider()
            }
        }.build()
    )
    val state by viewModel.provideUIState().collectAsState()
    val listState = rememberLazyListState()
    // Holds the saved (firstVisibleItemIndex, scrollOffset) pair, or null when there is nothing to
    // restore.
    val pendingScrollRestore = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    // Each Unit-keyed effect starts once when the page enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { onNavigate(it) }
    }

    LaunchedEffect(Unit) {
        viewModel.observeSavedState<List<String>>(
            controller,
            "categoryResult"
        ) { result ->
            viewModel.onEvent(
                MyAdsEvent.FilterByCategories(result)
            )
        }
    }
    LaunchedEffect(Unit) {
        viewModel.observeSavedState<List<String>>(
            controller,
            "promotionResult"
        ) { result ->
            viewModel.onEvent(
                MyAdsEvent.FilterByPromotions(result)
            )
        }
    }
    LaunchedEffect(Unit) {
        viewModel.observeSavedStateNullable<String>(
            controller,
            "statusResult"
        ) { result ->
            viewModel.onEvent(
                MyAdsEvent.FilterByStatus(result)
            )
        }
    }
    LaunchedEffect(Unit) {
        viewModel.observeSavedState<String>(
            controller,
            "sortResult"
        ) { result ->
            viewModel.onEvent(
                MyAdsEvent.SetSort(result)
            )
        }
    }
    // The Boolean value itself is ignored, so any value stored under this key re-applies the
    // filters from the repository.
    LaunchedEffect(Unit) {
        viewModel.observeSavedState<Boolean>(
            controller,
            "moreFiltersApplied"
        ) {
            viewModel.onEvent(
                MyAdsEvent.ApplyMoreFiltersFromRepository
            )
        }
    }
    LaunchedEffect(Unit) {
        viewModel.observeSavedState<Boolean>(
            controller,
            "deleteConfirmed"
        ) {
            viewModel.onEvent(
                MyAdsEvent.ConfirmDeleteAds
            )
        }
    }
    LaunchedEffect(Unit) {
        viewModel.observeSavedState<String>(
            controller,
            "deleteDismissReason"
        ) { reason ->
            viewModel.onEvent(
                MyAdsEvent.CancelDeleteConfirmation(reason)
            )
        }
    }
    // Prefer the My Ads entry itself; fall back to whatever is on top of the back stack.
    val backStackEntry = remember(controller) {
        // getBackStackEntry throws when the route is not on the back stack; runCatching turns that
        // into null so the current entry is used instead.
        runCatching { controller.getBackStackEntry(SellerCabinetRoute.MyAds) }.getOrNull() ?: controller.currentBackStackEntry
    }
    // The handle is read again only when the chosen entry changes, and stays null if there is no
    // entry.
    val savedState = remember(backStackEntry) {
        backStackEntry?.let { entry -> runCatching { entry.savedStateHandle }.getOrNull() }
    }

    LaunchedEffect(Unit) {
        if (savedState == null) {
            return@LaunchedEffect
        }
        // Read once on entry, so a pending action saved earlier is applied again; both the id and
        // the fix key must be present, while arm may be null.
        val pendingAdId = savedState.get<Long>("score_pending_active_ad_id")
        val pendingReason = savedState.get<String>("score_pending_active_fix_key")
        if (pendingAdId != null && pendingReason != null) {
            val arm = savedState.get<String>("score_pending_active_arm")
            viewModel.onEvent(MyAdsEvent.ScorePendingActionSet(pendingAdId, pendingReason, arm))
        }
    }
    LaunchedEffect(Unit) {
        if (backStackEntry == null || savedState == null) {
            return@LaunchedEffect
        }
        viewModel.observeSavedState<Long?>(
            controller,
            "score_pending_ad_id"
        ) { adId ->
            if (adId == null) {
                return@observeSavedState
            }
            // The fix key comes from the saved state when the id arrives; without it the id is
            // dropped and no event is sent.
            val fixKey = savedState.get<String>("score_pending_active_fix_key") ?: return@observeSavedState
            viewModel.onEvent(
                MyAdsEvent.ScorePendingActionSet(adId, fixKey, savedState.get<String>("score_pending_active_arm"))
            )
        }
    }
    LaunchedEffect(Unit) {
        if (backStackEntry == null) {
            return@LaunchedEffect
        }
        viewModel.observeSavedState<Boolean?>(
            controller,
            "score_pending_cleared"
        ) {
            // Any emission clears the pending action, whatever Boolean value was stored.
            viewModel.onEvent(MyAdsEvent.ScorePendingActionCleared)
        }
    }
    LaunchedEffect(Unit) {
        if (backStackEntry == null) {
            return@LaunchedEffect
        }
        viewModel.observeSavedState<String?>(
            controller,
            "packageSuccessMessage"
        ) { msg ->
            if (msg != null) {
                // Null messages are skipped, so only a real success text reaches the view model.
                viewModel.onEvent(MyAdsEvent.OnPackageApplySuccess(msg))
            }
        }
    }
    LaunchedEffect(Unit) {
        if (backStackEntry == null || savedState == null) {
            return@LaunchedEffect
        }
        viewModel.observeSavedState<Long?>(
            controller,
            "score_quick_fix_saved_ad_id"
        ) { savedAdId ->
            if (savedAdId == null) {
                return@observeSavedState
            }
            // Resets the key to null so the same id is not handled twice; the null check above
            // ignores that reset value.
            savedState["score_quick_fix_saved_ad_id"] = null
            // The position is saved before the event starts the reload, so the restore effect
            // below can return to it.
            pendingScrollRestore.value = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
            viewModel.onEvent(MyAdsEvent.OnQuickFixSaved(savedAdId, savedState.get<String>("score_quick_fix_saved_fix_key")))
        }
    }
    LaunchedEffect(Unit) {
        navigator.adChanged.collect {
            pendingScrollRestore.value = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
            viewModel.onEvent(MyAdsEvent.OnAdChanged(it))
        }
    }
    // Restore the remembered scroll position once the reloaded list is available.
    LaunchedEffect(state.isLoading, state.ads) {
        val pending = pendingScrollRestore.value
        if (pending != null && !state.isLoading && state.ads.isNotEmpty()) {
            listState.scrollToItem(
                index = pending.first,
                scrollOffset = pending.second
            )
            pendingScrollRestore.value = null
        }
    }
    MyAdsScreen(
        state = state,
        onEvent = remember(viewModel) { viewModel::onEvent },
        listState = listState
    )
}

/**
 * Trims the text, splits it on whitespace runs and returns the last word, e.g. "  red leather bag
 * " gives "bag".
 */
fun extractPhraseLast(value: String): String =
    WHITESPACE_REGEX.split(value.trim()).lastOrNull().orEmpty()

/**
 * Matches a standalone three-digit number from 300 to 599, so "error 404 here" captures "404",
 * while "1404" does not match because no word boundary comes before the 4.
 */
val HTTP_STATUS_REGEX = Regex("\\b([3-5]\\d{2})\\b")

val WHITESPACE_REGEX = Regex("\\s+")
