/*
 * Holds the test tag strings that AdvertReviewsEmptyBlock puts on its two buttons.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

object AdvertReviewsBlockTestTags {
    const val EMPTY_LEAVE_REVIEW_BUTTON = "advert_reviews_empty_leave_review_button"
    const val EMPTY_INFO_BUTTON = "advert_reviews_empty_info_button"
}
