/*
 * Draws the rating and reviews row under an advert from a nullable reviews summary and an enabled
 * flag. resolveReviewsRender turns both inputs into a single render state, and each branch below
 * reads only that state's flags and texts, never the summary directly. A hidden state stops before
 * any layout is emitted. Otherwise a top spacer comes first, then a row holding the rating text
 * with its star icon, the secondary label, or both.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.bazaraki.R
import com.syverix.palette.decorBanana600
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

import tj.somon.somontj.extension.resolveReviewsRender
import tj.somon.somontj.model.ReviewsSummaryLite

/**
 * Rating and reviews label row shown under an advert. Emits nothing when the resolved
 * render is hidden.
 */
@Composable
fun AdvertReviewsRow(
    data: ReviewsSummaryLite?,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
) {
    // Resolve the render state once.
    val render = resolveReviewsRender(data, isEnabled)
    if (render.isHidden) return
    // The spacer goes into the caller's layout, not into the Row, so the caller's modifier never
    // applies to it, and it is skipped together with the row when hidden.
    Spacer(Modifier.height(Dimens.size1x))
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The rating text and the star are shown or hidden together as one tag.
        if (render.showRatingTag) {
            Text(
                text = render.ratingText,
                style = MaterialTheme.appTypography.body1.bold,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 1,
            )
            Spacer(Modifier.width(Dimens.size1x))
            // The null contentDescription makes the star decorative, so accessibility services
            // announce only the rating text.
            Icon(
                modifier = Modifier.size(Dimens.size4x),
                painter = painterResource(R.drawable.ic_star_fill_16),
                contentDescription = null,
                tint = decorBanana600,
            )
        }
        if (render.showLabel) {
            // The gap is added only when the rating tag precedes the label, so a row with only the
            // label starts flush.
            if (render.showRatingTag) Spacer(Modifier.width(Dimens.size2x))
            // The ellipsis with one line makes a long label truncate instead of wrapping and
            // growing the row's height.
            Text(
                text = render.label,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
