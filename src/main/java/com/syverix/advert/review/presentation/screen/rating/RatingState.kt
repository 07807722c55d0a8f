/*
 * Immutable snapshot of the rating screen: the loaded advert and blocks, the user's choices, and
 * the loading, submitting and error flags. The derived values are computed once when an instance
 * is built, so each copy() recomputes them from the new fields.
 */
package com.syverix.advert.review.presentation.screen.rating

import com.syverix.advert.review.domain.model.AdvertInfo
import com.syverix.advert.review.domain.model.CommentBlock
import com.syverix.advert.review.domain.model.RatingBlock
import com.syverix.advert.review.domain.model.ReasonsBlock

data class RatingState(
    val isLoading: Boolean = false,
    val advert: AdvertInfo? = null,

    val ratingBlock: RatingBlock? = null,
    val reasonsBlocks: List<ReasonsBlock> = emptyList(),
    val commentBlock: CommentBlock? = null,

    val selectedRating: Int = 0,
    val selectedReasonIds: Set<String> = emptySet(),
    val comment: String = "",

    val error: String? = null,
    val isSubmitting: Boolean = false,

    val promoHint: String? = null,

) {


    // The reasons block whose ratings include the currently selected rating
    val activeReasonsBlock: ReasonsBlock? =
        reasonsBlocks.firstOrNull { selectedRating in it.ratings }


    /**
     * Zero means no rating was chosen, so selectedRating 3 makes the form valid and the default 0
     * does not.
     */
    val isFormValid: Boolean =
        selectedRating > 0


    /**
     * Stays false while a submission is in flight, even when a rating is selected.
     */
    val canSubmit: Boolean =
        isFormValid && !isSubmitting
}
