/*
 * Builds preview ads that differ only in their reviews summary, so rating row layouts can be
 * compared side by side. The class is private, so only previews in this file can use it.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.ReviewsSummaryLite

// Preview ads with a rated summary, an unrated summary and no summary.
private class GalleryItemReviewsProvider : PreviewParameterProvider<LiteAd> {
    override val values: Sequence<LiteAd> = sequenceOf(
        galleryPreviewAd(reviewsSummary = ReviewsSummaryLite(4.8f, totalReviewsLabel = "12 reviews")),
        galleryPreviewAd(reviewsSummary = ReviewsSummaryLite(0f, totalReviewsLabel = "2 reviews")),
        galleryPreviewAd(reviewsSummary = null),
    )

    fun galleryPreviewAd(reviewsSummary: ReviewsSummaryLite?): LiteAd =
        LiteAd().apply {
            // The id comes from the summary's hashCode, and for the null summary Kotlin's nullable
            // hashCode returns 0.
            id = reviewsSummary.hashCode()
            title = "4 bedroom detached place with private pool"
            priceText = "€40 000"
            startPriceText = "€48 000"
            // The this qualifier is needed because the parameter shadows the property of the same
            // name.
            this.reviewsSummary = reviewsSummary
        }
}
