/*
 * Builds one row of the ads list, called by a lazy list's indexed item builder with a scope and
 * index. It looks up the ad, reports a score badge impression when the ad has a score, and draws a
 * card whose checkbox, tap and score clicks become MyAdsEvent values; selection and labels come
 * from the MyAdsState captured at construction.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.borderDefault
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.ui.component.ListingCard
import com.syverix.storybook.Dimens

/**
 * `itemsIndexed`'s `itemContent` parameter: the ad card, its score badge impression event, and
 * a divider below every card but the last.
 */
internal class MyAdListItem(
    private val items: List<MyAd>,
    private val onEvent: (MyAdsEvent) -> Unit,
    private val state: MyAdsState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val ad = items[index]
        // Reports the score badge impression once per ad id.
        if (ad.listingScore != null) {
            // Keyed on ad.id, so recomposing the same row doesn't restart it; it runs again only
            // when the row re-enters composition or its index holds another ad.
            LaunchedEffect(ad.id) { onEvent(MyAdsEvent.ScoreBadgeShown(ad.id)) }
        }
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // checked is read from selectedAdIds each recomposition, so a checkbox tap only sends
            // SelectAd; with no seller score, regionLabels is an empty map.
            ListingCard(
                ad = ad,
                checked = state.selectedAdIds.contains(ad.id),
                onCheckboxClick = { onEvent(MyAdsEvent.SelectAd(ad.id)) },
                onClick = { onEvent(MyAdsEvent.NavigateToAdDetails(ad.id)) },
                modifier = Modifier.testTag(MyAdsTestTags.listingCard(ad.id)),
                regionLabels = state.sellerScore?.uiTexts ?: emptyMap(),
                onScoreClick = { onEvent(MyAdsEvent.ScoreBadgeClicked(ad.id)) },
            )
            // With 3 ads lastIndex is 2, so rows 0 and 1 get a divider and row 2 doesn't.
            if (index < state.ads.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                    thickness = Dimens.size1dp,
                    color = MaterialTheme.colorScheme.borderDefault,
                )
            }
        }
    }
}
