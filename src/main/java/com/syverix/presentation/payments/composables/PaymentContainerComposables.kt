/*
 * Renders the payments screen from a PaymentsState. While loading it shows a centred spinner. In
 * the UI state it stacks a scrollable tab row above a horizontal pager whose pages list all,
 * credit or debit payments. The selected index lives in the state and changes through
 * PaymentsEvent.TabSelected, sent by a tab click or when the pager settles on another page. The
 * pager follows the state index through an effect, so clicks and swipes stay in step. Tab labels
 * come from string resources chosen by tab type.
 */
package com.syverix.presentation.payments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.brandColor
import com.syverix.palette.greyscale500
import com.syverix.palette.textSecondary
import com.syverix.presentation.payments.state.PaymentsEvent
import com.syverix.presentation.payments.state.PaymentsState
import com.syverix.presentation.payments.state.PaymentsTabState
import com.syverix.presentation.payments.state.PaymentsTabType
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

@Composable
fun PaymentContainerComposables(
    state: PaymentsState,
    onEvent: (PaymentsEvent) -> Unit
) {
    when (state) {
        is PaymentsState.UiState -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The tab row only shows the state index and reports clicks; it does not move the
                // pager itself, which is left to the effect below.
                PaymentContainerTabsComposables(
                    tabs = state.tabs,
                    selectedTabIndex = state.selectedTabIndex,
                    onEvent = onEvent
                )

                // initialPage is read only when the pager state is first created; later changes
                // to selectedTabIndex move the pager through the effect below. pageCount is a
                // lambda and is re-read, so a change in the number of tabs is picked up.
                val pagerState = rememberPagerState(
                    initialPage = state.selectedTabIndex,
                    pageCount = { state.tabs.size }
                )

                // Runs whenever the state index changes. For example, a click sends
                // TabSelected(2), the state comes back with 2, and the pager animates from its
                // current page to page 2. The check skips the scroll when a swipe has already put
                // the pager on that page.
                LaunchedEffect(state.selectedTabIndex) {
                    if (pagerState.currentPage != state.selectedTabIndex) {
                        pagerState.animateScrollToPage(state.selectedTabIndex)
                    }
                }

                // Reports a swipe back to the state: when the pager rests on a page other than the
                // state index, it sends TabSelected for that page. Because settledPage only
                // changes once the scroll has come to rest, an animation from 0 to 2 sends nothing
                // on the way. It ends with settledPage equal to the state index, so no event is
                // sent.
                LaunchedEffect(pagerState.settledPage) {
                    if (pagerState.settledPage != state.selectedTabIndex) {
                        onEvent(PaymentsEvent.TabSelected(pagerState.settledPage))
                    }
                }

                HorizontalPager(state = pagerState) { page ->
                    // Content is picked by the page index the pager passes in, so each page shows
                    // its own tab's list.
                    when (state.tabs[page].type) {
                        // Each branch passes a different list from the state to the same payments
                        // composable.
                        PaymentsTabType.ALL -> PaymentsComposable(state.allPayments, onEvent)
                        PaymentsTabType.CREDIT -> PaymentsComposable(state.creditPayments, onEvent)
                        PaymentsTabType.DEBIT -> PaymentsComposable(state.debitPayments, onEvent)
                    }
                }
            }
        }

        PaymentsState.Loading -> {
            Box(contentAlignment = Alignment.TopStart) {
                // The indicator sets its own Center alignment, which overrides the box's TopStart
                // default for this child.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(64.dp)
                        .align(Alignment.Center),
                    color = MaterialTheme.colorScheme.brandColor(),
                    trackColor = greyscale500
                )
            }
        }

        is PaymentsState.OpenAdDetails -> {}
    }
}

/**
 * Draws one tab per entry in tabs and places the indicator under selectedTabIndex. The index must
 * be a valid position in tabs, because tabPositions is indexed with it directly. The row keeps no
 * selection of its own.
 */
@Composable
fun PaymentContainerTabsComposables(
    tabs: List<PaymentsTabState>,
    selectedTabIndex: Int,
    onEvent: (PaymentsEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.height(Dimens.size12x),
            containerColor = MaterialTheme.colorScheme.backgroundPrimary,
            edgePadding = 0.dp,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(
                        tabPositions[selectedTabIndex]
                    ),
                    height = 2.dp,
                    color = MaterialTheme.colorScheme.brandColor()
                )
            },
            divider = {}
        ) {
            tabs.forEachIndexed { index, tabState ->
                TabComposable(
                    state = tabState,
                    index = index,
                    selected = index == selectedTabIndex,
                    onEvent = onEvent
                )
            }
        }
    }
}

/**
 * Sends TabSelected with the tab's position in the list, not its type, so the event index matches
 * the pager page for that tab. The selected tab uses the brand colour and the others
 * textSecondary. The text repeats the same rule as tabColor for its own colour.
 */
@Composable
fun TabComposable(
    state: PaymentsTabState,
    index: Int,
    selected: Boolean,
    onEvent: (PaymentsEvent) -> Unit
) {
    val tabColor =
        if (selected) MaterialTheme.colorScheme.brandColor()
        else MaterialTheme.colorScheme.textSecondary
    Tab(
        selected = selected,
        onClick = {
            onEvent(PaymentsEvent.TabSelected(index))
        },
        text = {
            Text(
                text = getTabName(state),
                color = if (selected) MaterialTheme.colorScheme.brandColor()
                else MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2.medium
            )
        },
        selectedContentColor = tabColor
    )
}

/**
 * Composable because stringResource reads the current resources, so it can only be called during
 * composition. The when has to cover every tab type, so a new type needs a branch here and in the
 * pager.
 */
@Composable
fun getTabName(state: PaymentsTabState): String {
    return when (state.type) {
        PaymentsTabType.ALL -> stringResource(R.string.payments_all)
        PaymentsTabType.CREDIT -> stringResource(R.string.payments_credit)
        PaymentsTabType.DEBIT -> stringResource(R.string.payments_debit)
    }
}
