package com.syverix.publishpromo.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.publishpromo.domain.model.PackageCoverage
import com.syverix.publishpromo.domain.model.PromoPlan
import com.syverix.publishpromo.domain.model.PromoTariff
import com.syverix.publishpromo.domain.model.applyTariff
import com.syverix.publishpromo.domain.model.defaultTariff
import com.syverix.publishpromo.ui.PromoPriceFormat

/*
 * Horizontal pagination for tier cards and the shared selection helpers. The
 * active card may be taller than the page, so each page wraps its card in a
 * vertical scroller to keep every card fully reachable. A thin page-indicator
 * row sits below.
 */
// Space above the carousel.
private val CarouselTopGap = 30.dp

// Bottom room under each card so its shadow is not clipped by the scroller.
private val CardShadowRoom: Dp = 12.dp

/**
 * The full card list for a plan: all tiers first, then the individual-posting
 * card at the end. This is the single ordered source the carousel paginates and
 * that [PromoCardUi.key] identifies into selection state.
 */
internal fun PromoPlan.cards(): List<PromoCardUi> =
    tiers.map(PromoCardUi::Tier) + PromoCardUi.Posting(posting)

/**
 * Resolves a card's effective tariff selection: the tapped tariff for that card
 * when given, else the card's default.
 */
internal fun PromoCardUi.selectedTariff(
    selectedTariffByCard: Map<String, Long>,
): PromoTariff? =
    selectedTariffByCard[key]?.let { id -> tariffs.firstOrNull { it.id == id } }
        ?: when (this) {
            is PromoCardUi.Tier -> tier.defaultTariff()
            is PromoCardUi.Posting -> posting.defaultTariff()
        }

/**
 * The coverage pin shown on a card, only when the package coverage applies to
 * one of the card's tariffs.
 */
internal fun PromoCardUi.effectiveCoverage(): PackageCoverage? =
    coveredByPackage?.takeIf { it.applyTariff(tariffs) != null }

/**
 * This is the raw coverage; effectiveCoverage additionally requires it to apply to one of the
 * card's tariffs.
 */
internal val PromoCardUi.coveredByPackage: PackageCoverage?
    get() = when (this) {
        is PromoCardUi.Tier -> tier.coveredByPackage
        is PromoCardUi.Posting -> posting.coveredByPackage
    }

@Composable
private fun PageDots(state: PagerState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(state.pageCount) { index ->
            val active = index == state.currentPage
            // The active dot is a wider pill; CircleShape rounds both ends.
            Box(
                modifier = Modifier
                    .height(AppSpacing.Core.s2)
                    .width(if (active) AppSpacing.Core.s6 else AppSpacing.Core.s2)
                    .background(
                        color = if (active) DsTheme.colors.accent.primary else DsTheme.colors.textAndIcon.tertiary,
                        shape = CircleShape,
                    ),
            )
        }
    }
}

/**
 * Page indices passed to onCardShown index into list, so callers must use the same ordering,
 * normally cards().
 */
@Composable
fun TierCarousel(
    list: List<PromoCardUi>,
    selectedTariffByCard: Map<String, Long>,
    format: PromoPriceFormat,
    priceLabels: Map<String, String>,
    onCardShown: (pageIndex: Int) -> Unit,
    onCardClick: (PromoCardUi) -> Unit,
    onCardAction: (PromoCardUi) -> Unit,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
) {
    // Clamp the requested start page into the card range.
    val safeInitial = initialPage.coerceIn(0, (list.size - 1).coerceAtLeast(0))
    // initialPage is only read when the state is first created. Examples: with 3 cards, 7 becomes
    // 2; with no cards, the range collapses to 0..0. The pageCount lambda re-reads list.size, so a
    // changed list updates the page count.
    val pagerState = rememberPagerState(initialPage = safeInitial, pageCount = { list.size })

    // Fire onCardShown whenever the visible card changes.
    LaunchedEffect(pagerState.currentPage) {
        // This also runs once on first composition, reporting the starting page.
        onCardShown(pagerState.currentPage)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = CarouselTopGap),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val s = AppSpacing.Core
        // Composing every page, not just the visible ones, keeps each page's remembered vertical
        // scroll position alive after it is swiped away. The weight gives the pager all remaining
        // height, so the dots row below always stays on screen.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = s.s5),
            beyondViewportPageCount = list.size,
            pageSpacing = s.s2,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val card = list[page]
            // The padding comes after verticalScroll, so the shadow room sits inside the scrolled
            // content and is reached at the end of the scroll rather than shrinking the viewport.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = CardShadowRoom),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A stored tariff id that is not among this card's tariffs falls back to the
                // card's default. This is null only when there is no default.
                val selected = card.selectedTariff(selectedTariffByCard)
                when (card) {
                    is PromoCardUi.Tier -> TierCard(
                        tier = card.tier,
                        tariff = selected,
                        format = format,
                        uiTexts = priceLabels,
                        onTariffClick = { onCardClick(card) },
                        onCoverageClick = { onCardAction(card) },
                    )
                    is PromoCardUi.Posting -> PostingCard(
                        block = card.posting,
                        tariff = selected,
                        format = format,
                        strings = priceLabels,
                        onTariffClick = { onCardClick(card) },
                        onPackageClick = { onCardAction(card) },
                    )
                }
            }
        }
        // Dots appear only when there is more than one card. A list from cards() always ends with
        // the posting card, so a plan with no tiers shows none.
        if (list.size > 1) {
            PageDots(
                state = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = s.s5),
            )
        }
    }
}
