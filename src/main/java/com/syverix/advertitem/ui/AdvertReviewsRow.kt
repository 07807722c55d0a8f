/*
 * Renders one horizontal line summarising reviews: the average rating with a star icon, then the
 * count label. AdvertReviewsRow decides which parts to show and uses formatRating for the number.
 * When neither part qualifies, it emits nothing, so the caller's modifier goes unused.
 */
package com.syverix.advertitem.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.advertitem.domain.model.AdvertItemReviewsSummary
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_star_fill_16
import com.syverix.palette.decorBanana600
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import kotlin.math.roundToInt
import org.jetbrains.compose.resources.painterResource

@Composable
fun AdvertReviewsRow(
    summary: AdvertItemReviewsSummary?,
    modifier: Modifier = Modifier,
) {
    if (summary == null) return
    // Zero, negative and NaN ratings all fail this check, so the number and the star are dropped
    // together.
    val hasRating = summary.averageRating > 0f
    val hasCount = summary.totalReviewsLabel.isNotBlank()
    // Returning before the Row means no empty row occupies layout space in the parent.
    if (!hasRating && !hasCount) return

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (hasRating) {
            Text(
                text = summary.averageRating.formatRating(),
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 1,
                style = MaterialTheme.appTypography.body1.bold,
            )
            Spacer(Modifier.width(Dimens.size1x))
            Icon(
                painter = painterResource(Res.drawable.ic_star_fill_16),
                contentDescription = null,
                modifier = Modifier.size(Dimens.size4x),
                tint = decorBanana600,
            )
        }
        if (hasCount) {
            // The gap is added only after a rating, so a row with only the count starts flush.
            if (hasRating) {
                Spacer(Modifier.width(Dimens.size2x))
            }
            Text(
                text = summary.totalReviewsLabel,
                color = MaterialTheme.colorScheme.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.appTypography.body2,
            )
        }
    }
}

// Formats with exactly one decimal digit, independent of locale.
fun Float.formatRating(): String {
    // Scaling by ten and rounding keeps one decimal: for example, 4.56 becomes 45.6, which rounds
    // to 46.
    val scaled = (this * 10f).roundToInt()
    // Division and remainder split 46 into 4 and 6, giving "4.6". A value of 4.96 rounds to 50 and
    // prints "5.0", so whole values keep their ".0".
    return "${scaled / 10}.${scaled % 10}"
}
