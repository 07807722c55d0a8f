/*
 * Renders a full-width row that summarises one listing's score: a text pill, a progress bar, an
 * optional "+N" hint toward the potential score, and a trailing chevron. The score grade is mapped
 * once to three colours (row background, text and icon tint, bar fill), so every child is tinted
 * consistently. The pill text comes from a plain function that reads an optional label from the
 * passed text map, so it can be called outside composition. The bar is drawn by
 * ScoreLinearProgress, which clamps the fraction.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.IcChevronRight16
import com.syverix.palette.accentNegative
import com.syverix.palette.accentPositive
import com.syverix.palette.accentWarning
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.decorGoodBg
import com.syverix.palette.decorGoodText
import com.syverix.palette.decorNegativeBg
import com.syverix.palette.decorNegativeText
import com.syverix.palette.decorWarningBg
import com.syverix.palette.decorWarningText
import com.syverix.palette.textSecondary
import com.syverix.sellercabinet.domain.model.myads.ListingScore
import com.syverix.sellercabinet.domain.model.myads.ScoreGrade
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/** Per-listing score widget. */
@Composable
fun ScoreBadge(
    score: ListingScore,
    uiTexts: Map<String, String>,
    modifier: Modifier = Modifier,
) {
    // The grade mapping is composable because it reads MaterialTheme colours, so it can only be
    // called during composition.
    val visuals = score.grade.toBadgeVisuals()
    // Gap between potential and current score: potential 85 and score 70 give 15, shown as "+15";
    // zero or negative hides the hint below.
    val boost = score.potential - score.score
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(visuals.container, RoundedCornerShape(Dimens.size2x))
            .padding(Dimens.size2x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Пилюля "Label N/100"; "N/100" если label пустой.
        Text(
            text = scoreBadgePillText(score, uiTexts),
            style = MaterialTheme.appTypography.caption,
            color = visuals.content,
        )
        // Dividing by 100f turns the score into a fraction (70 becomes 0.7); out-of-range scores
        // are clamped inside, and weight(1f) gives the bar whatever width the pill, hint and
        // chevron leave.
        ScoreLinearProgress(
            progress = score.score / 100f,
            modifier = Modifier.weight(1f),
            height = Dimens.size2x,
            color = visuals.fill,
            trackColor = MaterialTheme.colorScheme.backgroundPrimary,
        )
        if (boost > 0) {
            Text(
                text = "+$boost",
                style = MaterialTheme.appTypography.caption,
                color = visuals.content,
            )
        }
        // A null contentDescription leaves the chevron decorative, so accessibility services
        // announce only the texts.
        Icon(
            imageVector = ArrowsAndActions16.IcChevronRight16,
            contentDescription = null,
            tint = visuals.content,
            modifier = Modifier.size(Dimens.iconSizeS),
        )
    }
}

// Текст пилюли для score — `"{label} {score}/100"`, или `"{score}/100"` если label пуст.
// Внутренний формат — зашито, не переводится.
internal fun scoreBadgePillText(score: ListingScore, uiTexts: Map<String, String>): String {
    // The suffix is always present; a score of 42 gives "42/100".
    val suffix = "${score.score}/100"
    val label = uiTexts["score_badge_label"]
    // A missing key and a blank label are treated alike; label "Quality" with score 42 gives
    // "Quality 42/100".
    return if (label.isNullOrBlank()) suffix else "$label $suffix"
}

/**
 * The when has no else branch, so a new grade value needs a branch here or this stops compiling;
 * PROBLEMS and GOOD share one palette.
 */
@Composable
private fun ScoreGrade.toBadgeVisuals(): BadgeVisuals = when (this) {
    ScoreGrade.CRITICAL -> BadgeVisuals(
        container = MaterialTheme.colorScheme.decorNegativeBg,
        content = MaterialTheme.colorScheme.decorNegativeText,
        fill = MaterialTheme.colorScheme.accentNegative,
    )
    ScoreGrade.PROBLEMS, ScoreGrade.GOOD -> BadgeVisuals(
        container = MaterialTheme.colorScheme.decorWarningBg,
        content = MaterialTheme.colorScheme.decorWarningText,
        fill = MaterialTheme.colorScheme.accentWarning,
    )
    ScoreGrade.EXCELLENT -> BadgeVisuals(
        container = MaterialTheme.colorScheme.decorGoodBg,
        content = MaterialTheme.colorScheme.decorGoodText,
        fill = MaterialTheme.colorScheme.accentPositive,
    )
    // UNKNOWN uses textSecondary for both text and fill, so the bar and the texts show one neutral
    // colour.
    ScoreGrade.UNKNOWN -> BadgeVisuals(
        container = MaterialTheme.colorScheme.backgroundSecondary,
        content = MaterialTheme.colorScheme.textSecondary,
        fill = MaterialTheme.colorScheme.textSecondary,
    )
}
