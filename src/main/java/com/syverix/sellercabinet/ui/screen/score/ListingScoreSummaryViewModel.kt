/*
 * Drives the listing score summary screen. The init block seeds the shared state from the params.
 * The composable page creates the view model through the given factory, renders the collected
 * state and passes navigation effects on to its caller. onEvent records an insight click for fix
 * and improve clicks. Unlocked fixes go to a price, photos or description effect, while locked
 * fixes and the improve button go into the paywall flow, which branches on how many tariffs the
 * state holds.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.lifecycle.ViewModel
import co.touchlab.kermit.Logger
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

class ListingScoreSummaryViewModel(
    params: ListingScoreSummaryParams,
    override val uiStateM: ListingScoreSummaryStateManager,
    override val navManager: ListingScoreSummaryNavigationManager,
    private val analytics: SellerCabinetAnalytics?,
) : ViewModel(),
    WithUIStateManger<ListingScoreSummaryState>,
    WithNavigationManager<ListingScoreSummaryEffect> {

    private val log = Logger.withTag("ListingScoreSummaryViewModel")

    /**
     * Runs once per view model instance, so a page that reuses the stored view model keeps the
     * state from its first params.
     */
    init {
        push(
            uiState.copy(
                items = params.items,
                uiTexts = params.uiTexts,
                experimentArm = params.experimentArm,
                initialAdId = params.initialAdId,
                paywallOptions = params.paywallOptions,
            )
        )
    }

    fun onEvent(event: ListingScoreSummaryEvent) {
        when (event) {
            is ListingScoreSummaryEvent.NavigateBack -> {
                navigate(ListingScoreSummaryEffect.NavigateBack)
            }

            is ListingScoreSummaryEvent.FixClicked -> {
                trackInsightClick(event.adId, event.fixKey)
                val item = uiState.items.firstOrNull { it.adId == event.adId }
                // A missing item or score counts as locked, so unknown ads fall through to the
                // paywall rather than to a fix screen.
                val locked = item?.score?.detailLocked ?: true
                if (locked) {
                    openPromoOrPaywall(event.adId, event.fixKey)
                    return
                }

                // Only the first recommendation with a matching key is used; the price branch
                // needs it and the other branches ignore it.
                val rec = item?.score?.recommendations?.firstOrNull { it.key == event.fixKey }
                when {
                    // A price click without a matching recommendation, or any other key, matches
                    // no branch and navigates nowhere after the click is tracked.
                    event.fixKey == "price" && rec != null ->
                        navigate(
                            ListingScoreSummaryEffect.ShowPriceFix(
                                adId = event.adId,
                                recommendation = rec,
                                uiTexts = uiState.uiTexts,
                                adImageUrl = item?.adImageUrl,
                            )
                        )

                    event.fixKey == "photos" ->
                        navigate(
                            ListingScoreSummaryEffect.ShowPhotosFix(
                                adId = event.adId,
                                uiTexts = uiState.uiTexts,
                            )
                        )

                    event.fixKey == "description" ->
                        navigate(
                            ListingScoreSummaryEffect.ShowDescriptionFix(
                                adId = event.adId,
                                uiTexts = uiState.uiTexts,
                            )
                        )
                }
            }

            is ListingScoreSummaryEvent.CtaImproveClicked -> {
                val item = uiState.items.firstOrNull { it.adId == event.adId }
                // Takes the key of the first recommendation, or an empty string when the item,
                // score or list is missing; for example, recommendations [photos, price] give
                // photos.
                val firstFixKey = item
                    ?.score
                    ?.recommendations
                    ?.firstOrNull()
                    ?.key
                    .orEmpty()
                // An empty key is reported as null, while the paywall still receives the empty
                // string.
                trackInsightClick(event.adId, firstFixKey.ifEmpty { null })
                openPromoOrPaywall(event.adId, firstFixKey)
            }
        }
    }

    /**
     * Does nothing when no analytics instance was supplied; the arm is read from the current
     * state.
     */
    fun trackInsightClick(adId: Long, fixKey: String?) {
        analytics?.trackInsightClick(
            listingId = adId,
            insightType = "listing_score",
            context = "cabinet",
            experimentArm = uiState.experimentArm,
            fixKey = fixKey,
        )
    }

    fun openPromoOrPaywall(adId: Long, fixKey: String) {
        showPaywallEntry(
            adId = adId,
            fixKey = fixKey,
        )
    }

    fun showPaywallEntry(
        adId: Long,
        fixKey: String,
    ) {
        val options = uiState.paywallOptions
        // With no tariffs the click ends here, and only a warning is logged.
        if (options.isEmpty()) {
            log.w { "paywall entry suppressed: no tariffs for ad $adId (advert not promotable)" }
            return
        }
        // Two or more tariffs open a chooser with the full list; for example, three options
        // produce ShowPaywallOptions carrying all three.
        if (options.size >= 2) {
            navigate(
                ListingScoreSummaryEffect.ShowPaywallOptions(
                    adId = adId,
                    fixKey = fixKey,
                    arm = uiState.experimentArm,
                    options = options,
                )
            )
            return
        }
        // A single tariff goes straight to pricing; premium_top is the fallback slug.
        val tariff = options.singleOrNull()
        // Reaching here means there is exactly one tariff, so the premium_top fallback applies
        // only when its type or slug is null.
        navigate(
            ListingScoreSummaryEffect.ShowTariffPricing(
                adId = adId,
                fixKey = fixKey,
                arm = uiState.experimentArm,
                serviceType = tariff?.type?.slug ?: "premium_top",
                serviceName = tariff?.name.orEmpty(),
            )
        )
    }
}

/**
 * The view model is built only on first use for the current store owner; later compositions get
 * the stored instance and ignore new params.
 */
@Composable
fun ListingScoreSummaryPage(
    viewModelFactory: (ListingScoreSummaryParams) -> ListingScoreSummaryViewModel,
    params: ListingScoreSummaryParams,
    onNavigate: (ListingScoreSummaryEffect) -> Unit,
) {
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: ListingScoreSummaryViewModel = viewModel(
        viewModelStoreOwner = owner,
        factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(ListingScoreSummaryViewModel::class) {
                viewModelFactory(params)
            }
        }.build(),
    )
    val state by viewModel.provideUIState().collectAsState()
    // Keyed on Unit, so the navigation hookup runs once when the page enters composition, in a
    // coroutine that is cancelled when the page leaves.
    LaunchedEffect(Unit) { viewModel.provideNavigation { onNavigate(it) } }
    ListingScoreSummaryScreen(state = state, onEvent = viewModel::onEvent)
}
