/*
 * Renders a listing's score summary as a single rounded, full-width tap target by delegating to
 * ScoreSummaryHeader. It also supplies sample texts and recommendations for previews.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.syverix.sellercabinet.domain.model.myads.ListingScore
import com.syverix.sellercabinet.domain.model.myads.ScoreRecommendation
import com.syverix.storybook.Dimens

/**
 * Reusable score-summary block (badge + title + points label), clickable as a whole.
 *
 * [texts] is the caller-provided text map; "score_badge_label" and "score_card_title" are read from it.
 */
@Composable
fun OwnAdScoreBlock(
    score: ListingScore,
    texts: Map<String, String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first. clip comes before clickable so the press ripple
    // stays inside the rounded corners. A key missing from texts is passed as null.
    ScoreSummaryHeader(
        score = score,
        label = texts["score_badge_label"],
        caption = texts["score_card_title"],
        note = score.pointsLabel,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .clickable(onClick = onClick),
    )
}

/**
 * Preview text map holding the two keys that OwnAdScoreBlock reads.
 */
val previewUiTexts = mapOf(
    "score_card_title" to "Качество объявления",
    "score_badge_label" to "Качество",
)

/**
 * Sample recommendations whose scoreGain values add up to 45 points.
 */
val previewRecommendations = listOf(
    ScoreRecommendation(key = "price", title = "Цена выше рынка на 18%", scoreGain = 30),
    ScoreRecommendation(key = "photos", title = "Минимум 3 фото для роста лидов", scoreGain = 10),
    ScoreRecommendation(key = "description", title = "Нужно больше деталей в описании вашего товара", scoreGain = 5),
)
