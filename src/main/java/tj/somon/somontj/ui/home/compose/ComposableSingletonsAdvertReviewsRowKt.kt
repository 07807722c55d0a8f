package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.aldenex.Dimens
import tj.somon.somontj.model.ReviewsSummaryLite

/**
 * Each preview row state lives in a single val, so one lambda instance is created once and shared
 * by every use.
 */
@Suppress("FunctionName")
internal object `ComposableSingletons$AdvertReviewsRowKt` {
    // One row for each review state: with rating, zero rating and no reviews
    @JvmField
    val `lambda$-1276241134`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(Dimens.size4x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            horizontalAlignment = Alignment.Start,
        ) {
            AdvertReviewsRow(data = ReviewsSummaryLite(averageRating = 4.8f, totalReviewsLabel = "1 447 reviews", state = "has_rating"))
            // No rating is passed here, so this row relies on the ReviewsSummaryLite default for
            // averageRating.
            AdvertReviewsRow(data = ReviewsSummaryLite(totalReviewsLabel = "3 reviews", state = "zero_rating"))
            // Only this last row sets isEnabled; the other two keep its default.
            AdvertReviewsRow(data = ReviewsSummaryLite(totalReviewsLabel = "No reviews", state = "no_reviews"), isEnabled = true)
        }
    }
}
