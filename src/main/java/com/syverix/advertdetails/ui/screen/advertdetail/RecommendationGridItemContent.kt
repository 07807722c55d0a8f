/*
 * Renders one recommendation ad as a grid cell, turning its click and favorite-toggle callbacks
 * into AdvertDetailEvent values sent to onEvent.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.palette.backgroundPrimary

private class RecommendationGridItemContent(
    private val items: List<Any?>,
    private val onEvent: (AdvertDetailEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The cast throws ClassCastException if the item at this index is not a RecommendationAd,
        // so this must only be used for recommendation entries.
        val ad = items[index] as RecommendationAd
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            contentAlignment = Alignment.TopStart,
        ) {
            RecommendationItem(
                index,
                ad,
                {
                    // Both events carry ad.id, and the favorite event also passes the isFavorite
                    // value that RecommendationItem reports.
                    onEvent(AdvertDetailEvent.OnRecommendationItemClick(ad.id))
                },
                { isFavorite ->
                    onEvent(AdvertDetailEvent.OnRecommendationFavoriteClick(ad.id, isFavorite))
                },
            )
        }
    }
}
