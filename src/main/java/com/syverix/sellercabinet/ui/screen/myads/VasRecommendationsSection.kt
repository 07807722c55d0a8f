/*
 * Renders a titled, horizontally scrolling strip of VAS recommendation cards from a
 * VasRecommendationsSection. Each item reports two events to the caller, both with the
 * recommendation and its position in section.items: a click on its card, and a visibility signal
 * sent when the item enters composition.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.sellercabinet.domain.model.vas.VasRecommendation
import com.syverix.sellercabinet.domain.model.vas.VasRecommendationsSection
import com.syverix.sellercabinet.ui.component.VasRecommendationCard
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
fun VasRecommendationsSection(
    section: VasRecommendationsSection,
    onClick: (VasRecommendation, Int) -> Unit,
    onRecommendationVisible: (VasRecommendation, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(top = Dimens.size1x, bottom = Dimens.size3x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start,
    ) {
        // The horizontal padding equals the LazyRow content padding, so the title lines up with
        // the first card.
        Text(
            text = section.title,
            modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = 0.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h4,
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = Dimens.size4x, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        ) {
            // Keys must be unique, so two items with the same adId make LazyRow throw. Keying by
            // adId keeps each item's state, including its effect, tied to the ad when the list
            // changes.
            itemsIndexed(
                items = section.items,
                key = { _, recommendation -> recommendation.adId },
            ) { index, recommendation ->
                LaunchedEffect(recommendation.adId) {
                    // This runs each time the item enters composition. LazyRow composes items only
                    // near the viewport, so scrolling an item away and back fires the callback
                    // again.
                    onRecommendationVisible(recommendation, index)
                }

                // The reported index is the one captured at the last composition of this item.
                VasRecommendationCard(
                    recommendation = recommendation,
                    onClick = {
                        onClick(recommendation, index)
                    },
                )
            }
        }
    }
}
