package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

import com.syverix.advertreviews.domain.model.ReviewsInfoSheet

/**
 * infoLinkText is private, so callers read infoButtonText, which is null for blank text or a null
 * infoSheet.
 */
data class AdvertReviewsEmptyBlockState(
    val title: String = "",
    val subtitle: String = "",
    val actionTitle: String? = null,
    val leadId: Int? = null,
    private val infoLinkText: String? = null,
    val infoSheet: ReviewsInfoSheet? = null
) {
    // The info link is shown only when it has text and there is a sheet to open.
    val infoButtonText: String?
        get() = infoLinkText?.takeIf { it.isNotBlank() }?.takeIf { infoSheet != null }
}
