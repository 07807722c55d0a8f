/*
 * Composes the seller card screen with a navigation host layered over it. The host's start
 * destination draws nothing and only relays results, and four dialog destinations show the
 * sorting, single-choice, multi-choice and range sheets. Routes arrive on a flow and are handed to
 * the controller, with a short lock against repeated taps. Each sheet route carries its parameters
 * as JSON through a NavType from the private helper, which the type map binds to each parameter
 * type. Results come back as values plus a boolean flag in the main entry's saved state; the main
 * destination watches each flag, clears it, reads the values and turns them into screen events.
 */
package com.syverix.seller.card.internal.presentation.navigation

import android.os.Bundle
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.savedstate.read
import androidx.savedstate.write
import com.syverix.seller.card.internal.presentation.SellerCardEvent
import com.syverix.seller.card.internal.presentation.SellerCardScreen
import com.syverix.seller.card.internal.presentation.SellerCardState
import com.syverix.seller.card.internal.presentation.navigation.pages.MultiChoiceSheetPage
import com.syverix.seller.card.internal.presentation.navigation.pages.RangeSheetPage
import com.syverix.seller.card.internal.presentation.navigation.pages.SingleChoiceSheetPage
import com.syverix.storybook.modal.singleselect.sorting.SortingChoice
import com.syverix.storybook.modal.singleselect.sorting.SortingParams
import com.syverix.storybook.modal.singleselect.sorting.SortingSheetPage
import com.aldenex.navigation.defaultNavJson
import com.aldenex.navigation.urlDecode
import com.aldenex.navigation.urlEncode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * Seller Card NavHost. Hosts [SellerCardScreen] directly as the main content.
 *
 * Filter sidebar modal pages (sorting, single/multi-choice, range) are rendered as
 * [androidx.compose.ui.window.Dialog] destinations on top of SellerCardScreen using
 * the Storybook page composables. Opening any of them is driven by routes emitted
 * through [navigationRoutes].
 *
 * The main destination watches its saved state for modal results and forwards them via
 * [SellerCardEvent.SortingChanged] / [SellerCardEvent.HandleFilterSheetResult].
 */
@Composable
public fun SellerCardNavHost(
    state: SellerCardState.UiState,
    onEvent: (SellerCardEvent) -> Unit,
    navigationRoutes: Flow<SellerCardRoute>,
    requestedScrollIndex: Int,
    requestedScrollOffset: Int,
    onScrollPositionChanged: (firstVisibleIndex: Int, scrollOffset: Int) -> Unit,
    controller: NavHostController = rememberNavController(),
) {
    // typeMap: sheet params flow as @Serializable NavType values.
    val typeMap = mapOf(
        typeOf<SortingParams>()       to serializablesType<SortingParams>(),
        typeOf<SingleChoiceParams>()  to serializablesType<SingleChoiceParams>(),
        typeOf<MultiChoiceParams>()   to serializablesType<MultiChoiceParams>(),
        typeOf<RangeParams>()         to serializablesType<RangeParams>(),
    )

    // The opt-in covers the experimental testTagsAsResourceId semantics property set on the
    // sorting sheet below.
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    Box(modifier = Modifier.fillMaxSize()) {
        // ── Main screen — always rendered behind the dialogs ───────────────
        SellerCardScreen(
            state             = state,
            onEvent           = onEvent,
            initialFirstVisibleItemIndex = requestedScrollIndex,
            initialFirstVisibleItemScrollOffset = requestedScrollOffset,
            onScrollChanged   = onScrollPositionChanged,
        )

        // ── Dialog overlay host ─────────────────────────────────────────────
        NavHost(
            navController    = controller,
            startDestination = SellerCardRoute.Main,
            enterTransition  = { EnterTransition.None },
            exitTransition   = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition  = { ExitTransition.None },
        ) {
            // ── Main route: only handles modal result bridging ─────────────
            composable<SellerCardRoute.Main> { backStackEntry ->
                val savedStateHandle: SavedStateHandle = backStackEntry.savedStateHandle
                // Keyed on the entry's handle, so the four collectors start once per Main entry
                // and run concurrently as children; they are cancelled when Main leaves
                // composition.
                LaunchedEffect(savedStateHandle) {
                    // Sorting result
                    launch {
                        // getStateFlow emits the current value first, so a flag already true when
                        // collection starts is handled immediately rather than missed.
                        savedStateHandle.getStateFlow("sorting_result__set__", false)
                            .collect { isSet ->
                                if (isSet) {
                                    // The flag is cleared before the payload is read, so it resets
                                    // even when a missing value ends this pass early. StateFlow
                                    // skips equal values, so a flag left true would not emit again
                                    // when the next result sets it to true.
                                    savedStateHandle["sorting_result__set__"] = false
                                    val json: String =
                                        savedStateHandle["sorting_result"] ?: return@collect
                                    // The stored value is a JSON string of SortingChoice, decoded
                                    // with the default Json instance rather than the navigation
                                    // one.
                                    onEvent(SellerCardEvent.SortingChanged(Json.decodeFromString<SortingChoice>(json)))
                                }
                            }
                    }
                    // Single-choice filter sheet result
                    launch {
                        savedStateHandle.getStateFlow("seller_card_single_result_slug__set__", false)
                            .collect { isSet ->
                                if (isSet) {
                                    savedStateHandle["seller_card_single_result_slug__set__"] = false
                                    // Slug and key are both required; if either is absent the
                                    // result is dropped without an event, while a missing label
                                    // becomes an empty string.
                                    val slug: String = savedStateHandle["seller_card_single_result_slug"] ?: return@collect
                                    val key: String  = savedStateHandle["seller_card_single_result_key"] ?: return@collect
                                    val label: String = savedStateHandle["seller_card_single_result_label"] ?: ""
                                    // The single key and label are wrapped in one-element lists,
                                    // so every sheet type reports through the same event shape.
                                    onEvent(SellerCardEvent.HandleFilterSheetResult(slug, listOf(key), listOf(label)))
                                }
                            }
                    }
                    // Multi-choice filter sheet result
                    launch {
                        savedStateHandle.getStateFlow("seller_card_multi_result_slug__set__", false)
                            .collect { isSet ->
                                if (isSet) {
                                    savedStateHandle["seller_card_multi_result_slug__set__"] = false
                                    val slug: String = savedStateHandle["seller_card_multi_result_slug"] ?: return@collect
                                    // Missing key or label lists fall back to empty, so a result
                                    // with only a slug still fires an event and represents an
                                    // empty selection.
                                    val keys: List<String> = savedStateHandle["seller_card_multi_result_keys"] ?: emptyList()
                                    val labels: List<String> = savedStateHandle["seller_card_multi_result_labels"] ?: emptyList()
                                    onEvent(SellerCardEvent.HandleFilterSheetResult(slug, keys, labels))
                                }
                            }
                    }
                    // Range filter sheet result
                    launch {
                        savedStateHandle.getStateFlow("seller_card_range_result_slug__set__", false)
                            .collect { isSet ->
                                if (isSet) {
                                    savedStateHandle["seller_card_range_result_slug__set__"] = false
                                    val slug: String = savedStateHandle["seller_card_range_result_slug"] ?: return@collect
                                    val from: String = savedStateHandle["seller_card_range_result_from"] ?: ""
                                    val to: String   = savedStateHandle["seller_card_range_result_to"] ?: ""
                                    // Range has no discrete keys; use from/to as pseudo-keys
                                    val pseudoKeys = listOf(from, to)
                                    // The bounds go in by position in both lists, e.g. from "10"
                                    // and no upper bound gives keys and labels ["10", ""]. The
                                    // receiver must read index 0 as the lower bound and index 1 as
                                    // the upper.
                                    onEvent(SellerCardEvent.HandleFilterSheetResult(slug, pseudoKeys, pseudoKeys))
                                }
                            }
                    }
                }
            }

            // The type map lets toRoute rebuild the typed params from the route string;
            // DialogProperties() keeps the platform dialog defaults.
            dialog<SellerCardRoute.SortingSheet>(
                typeMap          = typeMap,
                dialogProperties = DialogProperties(),
            ) { backStackEntry ->
                val route: SellerCardRoute.SortingSheet = backStackEntry.toRoute()
                // The sheet receives the same controller that hosts it. The semantics modifier
                // exposes its test tags as resource ids for UI automation.
                SortingSheetPage(
                    params   = route.params,
                    controller = controller,
                    modifier = Modifier.semantics { testTagsAsResourceId = true },
                )
            }

            dialog<SellerCardRoute.SingleChoiceSheet>(
                typeMap          = typeMap,
                dialogProperties = DialogProperties(),
            ) { backStackEntry ->
                val route: SellerCardRoute.SingleChoiceSheet = backStackEntry.toRoute()
                // Same pattern as the sorting sheet, without the test tag modifier.
                SingleChoiceSheetPage(
                    params = route.params,
                    controller = controller,
                )
            }

            dialog<SellerCardRoute.MultiChoiceSheet>(
                typeMap          = typeMap,
                dialogProperties = DialogProperties(),
            ) { backStackEntry ->
                val route: SellerCardRoute.MultiChoiceSheet = backStackEntry.toRoute()
                MultiChoiceSheetPage(
                    params = route.params,
                    controller = controller,
                )
            }

            dialog<SellerCardRoute.RangeSheet>(
                typeMap          = typeMap,
                dialogProperties = DialogProperties(),
            ) { backStackEntry ->
                val route: SellerCardRoute.RangeSheet = backStackEntry.toRoute()
                RangeSheetPage(
                    params = route.params,
                    controller = controller,
                )
            }
        }
    }

    // Bridge NavigateTo routes → NavHostController.navigate.
    // Rate-limited to avoid duplicate destinations on rapid taps (500ms cooldown).
    LaunchedEffect(controller) {
        // The lock is a plain local owned by this effect; the unlock coroutine is a child of it,
        // so both share the effect's context.
        var navigateLocked = false
        navigationRoutes.collect { route ->
            if (navigateLocked) return@collect
            navigateLocked = true
            // Any route type, Main included, is passed straight through, so the host must have a
            // destination for every route the flow emits.
            controller.navigate(route)
            // The unlock runs in a child coroutine so collection is not suspended for the
            // cooldown; it is cancelled with the effect if the controller changes.
            launch {
                delay(500)
                navigateLocked = false
            }
        }
    }
}

// NavType storing a @Serializable value as a JSON string, URL-encoded inside routes.
private inline fun <reified T : Any> serializablesType(
    json: Json = defaultNavJson,
): NavType<T> = object : NavType<T>(isNullableAllowed = false) {
    // The serializer is resolved once per NavType through the module of the given Json, so
    // contextual serializers registered there are also found.
    val serializer: KSerializer<T> = json.serializersModule.serializer<T>()

    override fun get(bundle: Bundle, key: String): T? {
        // Bundles hold the raw JSON without URL encoding; an absent key yields null instead of an
        // exception.
        val value: String? = bundle.read { if (contains(key)) getString(key) else null }
        return value?.let { json.decodeFromString(serializer, it) }
    }

    // Route arguments carry URL-encoded JSON, so the text is URL-decoded before parsing; this must
    // stay the exact inverse of serializeAsValue.
    override fun parseValue(value: String): T =
        json.decodeFromString(serializer, urlDecode(value))

    // Encoding makes characters such as quotes, braces or slashes in the JSON safe inside the
    // route string.
    override fun serializeAsValue(value: T): String =
        urlEncode(json.encodeToString(serializer, value))

    override fun put(bundle: Bundle, key: String, value: T) {
        // Stored unencoded to match get, which decodes the JSON directly without URL-decoding.
        bundle.write { putString(key, json.encodeToString(serializer, value)) }
    }
}
