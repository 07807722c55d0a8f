/*
 * Renders a listing's score page inside a tinted, rounded column: an ad summary card, a score hero
 * with a progress bar, an optional growth heading, one tappable row per recommendation, and a
 * call-to-action button. ScoreRecommendationsPageContent drives the flow: buildScoreRows turns the
 * score's recommendations and the uiTexts map into ScoreRowUi values, ScoreFixRow draws each one,
 * and row taps become ListingScoreSummaryEvent values sent to onEvent. All copy is looked up by
 * key in uiTexts; an absent or blank entry hides its element or falls back to the recommendation's
 * own title. The score's detailLocked flag switches between gain badges with a heading and a promo
 * row with a CTA button.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.syverix.palette.accentLink
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTintedInfo
import com.syverix.palette.textNegative
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textWarning
import com.syverix.sellercabinet.domain.model.myads.ListingScore
import com.syverix.sellercabinet.domain.model.myads.ScoreGrade
import com.syverix.sellercabinet.domain.model.myads.ScoreRecommendation
import com.syverix.sellercabinet.ui.component.ScoreLinearProgress
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium

/** Score page: ad summary, score header and fix rows; all copy comes from [uiTexts]. */
@Suppress("LongMethod", "LongParameterList")
@Composable
internal fun ScoreRecommendationsPageContent(
    item: ListingScoreSummaryItem,
    uiTexts: Map<String, String>,
    onEvent: (ListingScoreSummaryEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val score = item.score

    // The tint is drawn before the padding, so it fills the padded area behind every child.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundTintedInfo, RoundedCornerShape(Dimens.size4x))
            .padding(Dimens.size2x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start,
    ) {
        AdSummaryCard(
            imageUrl = item.adImageUrl,
            title = item.adTitle,
            price = item.adPrice,
        )

        // Only the caption is passed, so the header shows the score number, the bar and this
        // caption, with no label or note.
        ScoreSummaryHeader(
            score = score,
            caption = uiTexts["score_card_title"],
        )

        // The growth heading appears only when detail is unlocked, and only when its text is
        // present and not blank.
        if (!score.detailLocked) {
            uiTexts["score_growth_title"]
                ?.takeIf { it.isNotBlank() }
                ?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = Dimens.size3x, vertical = Dimens.size1x),
                        style = MaterialTheme.appTypography.h3.medium,
                        color = MaterialTheme.colorScheme.textPrimary,
                    )
                }
        }

        // Rows are rebuilt from score and uiTexts on every recomposition; no state is kept between
        // passes.
        val rows = buildScoreRows(score = score, uiTexts = uiTexts)
        // The "promo" key belongs only to the row that buildScoreRows inserts when detail is
        // locked. Tapping it sends the same event as the CTA button, while every other row sends
        // FixClicked with its recommendation key.
        rows.forEach { row ->
            ScoreFixRow(
                ui = row,
                onClick = {
                    if (row.key == "promo") {
                        onEvent(ListingScoreSummaryEvent.CtaImproveClicked(item.adId))
                    } else {
                        onEvent(ListingScoreSummaryEvent.FixClicked(item.adId, row.key))
                    }
                },
            )
        }

        val ctaLabel = uiTexts["score_cta_improve"]
        // Both checks are needed: the button shows only for locked detail with a non-blank label,
        // and the null check lets ctaLabel be passed as a String.
        if (score.detailLocked && !ctaLabel.isNullOrBlank()) {
            PrimaryButton(
                text = ctaLabel,
                onClick = { onEvent(ListingScoreSummaryEvent.CtaImproveClicked(item.adId)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.size2x),
            )
        }
    }
}

@Suppress("ModifierReused")
@Composable
internal fun ScoreSummaryHeader(
    score: ListingScore,
    caption: String? = null,
    label: String? = null,
    note: String? = null,
    modifier: Modifier = Modifier,
) {
    // The accent colours both the large number and the progress bar, so they always share the
    // grade's colour.
    val accent = score.grade.toAccentColor()
    // A vertical fade of the link accent from 35% to 10% alpha, used only as the outer ring below.
    val heroGradient = Brush.verticalGradient(
        colors = listOf(
            MaterialTheme.colorScheme.accentLink.copy(alpha = 0.35f),
            MaterialTheme.colorScheme.accentLink.copy(alpha = 0.1f),
        ),
    )

    // Modifier order builds a frame: the gradient fills the outer shape, padding of Dimens.size1x
    // insets it, and the primary background is then drawn inside. This leaves a gradient ring
    // Dimens.size1x thick around an inner card with a smaller corner radius.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(heroGradient, RoundedCornerShape(Dimens.size4x))
            .padding(Dimens.size1x)
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(Dimens.size3x))
            .padding(vertical = Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Label and note are optional and are skipped when null or blank; the score number in
            // between is always shown.
            if (!label.isNullOrBlank()) {
                Text(
                    text = label,
                    style = MaterialTheme.appTypography.body2.medium,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }

            // The raw integer score is printed without formatting or clamping.
            Text(
                text = score.score.toString(),
                style = MaterialTheme.appTypography.h1.bold.copy(
                    fontSize = HERO_SCORE_FONT_SIZE,
                    lineHeight = HERO_SCORE_FONT_SIZE,
                ),
                color = accent,
            )

            if (!note.isNullOrBlank()) {
                Text(
                    text = note,
                    style = MaterialTheme.appTypography.body2.medium,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size8x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.Start,
        ) {
            // Progress is the score as a fraction of 100, so a score of 73 gives 0.73.
            ScoreLinearProgress(
                progress = score.score / 100f,
                color = accent,
                height = Dimens.size1x,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (!caption.isNullOrBlank()) {
                    Text(
                        text = caption,
                        style = MaterialTheme.appTypography.caption.medium,
                        color = MaterialTheme.colorScheme.textSecondary,
                    )
                }
                // The weighted spacer pushes the "score/100" text to the right edge whether or not
                // a caption is shown.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "${score.score}/100",
                    style = MaterialTheme.appTypography.caption.medium,
                    color = MaterialTheme.colorScheme.textSecondary,
                )
            }
        }
    }
}

/**
 * Used as both font size and line height, so the hero line is no taller than its glyphs.
 */
private val HERO_SCORE_FONT_SIZE = 84.sp

@Composable
private fun AdSummaryCard(
    imageUrl: String?,
    title: String,
    price: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail is a fixed square, cropped to fill its rounded shape.
        AppAsyncImage(
            url = imageUrl,
            modifier = Modifier
                .size(Dimens.size20x),
            shape = RoundedCornerShape(Dimens.size2x),
            contentScale = ContentScale.Crop,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.Start,
        ) {
            // The price line is dropped when blank, while the title is always shown on one line
            // and truncated with an ellipsis.
            if (price.isNotBlank()) {
                Text(
                    text = price,
                    style = MaterialTheme.appTypography.h4.medium,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }

            Text(
                text = title,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun ScoreFixRow(
    ui: ScoreRowUi,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole padded row is the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is chosen from the row key together with its badge.
        FixTypeIcon(visualKey = ui.key, badge = ui.badge)

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = ui.title,
                style = MaterialTheme.appTypography.body2.medium,
                color = MaterialTheme.colorScheme.textPrimary,
            )
            // A null caption removes the second line; buildScoreRows has already turned blank
            // summaries into null.
            ui.caption?.let { cap ->
                Text(
                    text = cap,
                    style = MaterialTheme.appTypography.caption,
                    color = MaterialTheme.colorScheme.textSecondary,
                )
            }
        }
    }
}

/**
 * Maps each recommendation to a row in its given order, then, only when detail is locked and a
 * promo title exists, inserts one extra row keyed "promo".
 */
internal fun buildScoreRows(score: ListingScore, uiTexts: Map<String, String>): List<ScoreRowUi> {
    val recommendationRows = score.recommendations.map { rec ->
        ScoreRowUi(
            key = rec.key,
            title = imperativeTitleFor(rec, uiTexts),
            caption = rec.summary?.takeIf { it.isNotBlank() },
            badge = when {
                // Locked detail hides every gain badge, even for recommendations with a positive
                // gain.
                score.detailLocked -> FixTypeBadge.None
                // Only a positive gain gets a badge; a gain of zero or below shows none.
                rec.scoreGain > 0 -> FixTypeBadge.Gain(rec.scoreGain)
                else -> FixTypeBadge.None
            },
        )
    }

    // Unlocked detail never gets the promo row.
    if (!score.detailLocked) {
        return recommendationRows
    }

    val lockedTitle = uiTexts["score_locked_promo_title"]
    // Without a non-blank promo title, the locked list is returned unchanged, and the page then
    // shows only the CTA button, if its label exists.
    if (lockedTitle.isNullOrBlank()) {
        return recommendationRows
    }

    val caption = uiTexts["score_locked_promo_subtitle"]
        ?.takeIf { it.isNotBlank() }

    val promoRow = ScoreRowUi(
        key = "promo",
        title = lockedTitle,
        caption = caption,
        badge = FixTypeBadge.None,
    )

    // Promo row goes second, or first when there are no recommendations.
    val insertIndex = 1.coerceAtMost(recommendationRows.size)
    // For example, with no recommendations the index is 0 and the result is [promo]; with three it
    // is 1, giving [first, promo, second, third]. The copy is needed because the mapped list is
    // read-only.
    return recommendationRows.toMutableList().apply {
        add(insertIndex, promoRow)
    }
}

/**
 * Picks the row title: three known recommendation keys map to their own translation keys. A
 * missing or blank translation, or any other key, falls back to rec.title; for example, "price"
 * without a "score_fix_price_screen_title" entry returns rec.title.
 */
private fun imperativeTitleFor(
    rec: ScoreRecommendation,
    uiTexts: Map<String, String>,
): String {
    val translationKey =
        when (rec.key) {
            "photos" -> "score_fix_add_photo"
            "description" -> "score_rec_title_description"
            "price" -> "score_fix_price_screen_title"
            else -> null
        }
    return translationKey?.let { uiTexts[it] }?.takeIf { it.isNotBlank() } ?: rec.title
}

@Composable
private fun ScoreGrade.toAccentColor(): Color = when (this) {
    ScoreGrade.EXCELLENT -> MaterialTheme.colorScheme.textPositive
    // GOOD and PROBLEMS share the warning colour, so the accent alone does not tell them apart.
    ScoreGrade.GOOD -> MaterialTheme.colorScheme.textWarning
    ScoreGrade.PROBLEMS -> MaterialTheme.colorScheme.textWarning
    ScoreGrade.CRITICAL -> MaterialTheme.colorScheme.textNegative
    // An UNKNOWN grade uses the secondary text colour rather than a grade colour.
    ScoreGrade.UNKNOWN -> MaterialTheme.colorScheme.textSecondary
}
