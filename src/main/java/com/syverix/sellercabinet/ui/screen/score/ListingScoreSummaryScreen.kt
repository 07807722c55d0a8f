/*
 * Renders a paged summary of listing scores: a toolbar with back navigation and an optional
 * position subtitle, a horizontal pager with one vertically scrollable recommendations page per
 * item, and dot indicators below it. Data comes in through ListingScoreSummaryState, and every
 * user action goes out through the single onEvent callback. The pager state created here is read
 * by both the toolbar subtitle and PageDots, so both follow the page the user swipes to.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.iconPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar

@Composable
fun ListingScoreSummaryScreen(
    state: ListingScoreSummaryState,
    onEvent: (ListingScoreSummaryEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // pageCount is a lambda that reads state.items.size, so the pager follows a changed list on
    // recomposition. initialPage only applies when the pager state is first remembered.
    val pagerState = rememberPagerState(
        initialPage = state.initialPage,
        pageCount = { state.items.size },
    )

    // currentPage is zero-based, so the label gets +1. For example, the third of five pages passes
    // current 3 and total 5.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = state.uiTexts["score_screen_title"],
                subtitle = pagePositionLabel(
                    template = state.uiTexts["score_page_position"],
                    current = pagerState.currentPage + 1,
                    total = state.items.size,
                ),
                navigationIcon = ArrowsAndActions24.icArrowBackShort,
                onNavigationClick = { onEvent(ListingScoreSummaryEvent.NavigateBack) },
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundPrimary,
    ) { paddingValues ->
        if (state.items.isEmpty()) {
            // With no items, an empty padded box is shown instead of the pager and dots, so
            // state.items is never indexed.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // weight(1f) gives the pager the height left over after the dots row. The scroll
                // state is remembered inside the page lambda, so each page keeps its own vertical
                // scroll position.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = Dimens.size4x),
                    pageSpacing = Dimens.size2x,
                    verticalAlignment = Alignment.Top,
                ) { page ->
                    val scrollState = rememberScrollState()
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                            .padding(vertical = Dimens.size4x),
                    ) {
                        // page runs from 0 up to pageCount − 1, and pageCount is items.size, so
                        // the index stays within the list.
                        ScoreRecommendationsPageContent(
                            item = state.items[page],
                            uiTexts = state.uiTexts,
                            onEvent = onEvent,
                        )
                    }
                }
                // Dots appear only for two or more items. This matches pagePositionLabel, which
                // returns null when total is one or less.
                if (state.items.size > 1) {
                    PageDots(
                        state = pagerState,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = Dimens.size4x),
                    )
                }
            }
        }
    }
}

@Composable
fun PageDots(
    state: PagerState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each page gets one box. The selected page is a wider pill (size6x instead of size2x) at
        // the same height, and CircleShape rounds its ends.
        repeat(state.pageCount) { index ->
            val selected = index == state.currentPage
            val width = if (selected) Dimens.size6x else Dimens.size2x
            val height = Dimens.size2x
            val color = if (selected) {
                MaterialTheme.colorScheme.iconPrimary
            } else {
                MaterialTheme.colorScheme.backgroundTertiary
            }
            Box(
                modifier = Modifier
                    .height(height)
                    .width(width)
                    .background(color, CircleShape),
            )
        }
    }
}

fun pagePositionLabel(
    template: String?,
    current: Int,
    total: Int,
): String? {
    // The subtitle is omitted (null) for a single page or a missing or blank template. Otherwise
    // both placeholders are replaced literally: "{current} of {total}" with current 2 and total 5
    // gives "2 of 5". If a placeholder is absent, that part of the text stays unchanged.
    if (total <= 1 || template.isNullOrBlank()) return null
    return template
        .replace("{current}", current.toString())
        .replace("{total}", total.toString())
}
