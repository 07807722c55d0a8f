/*
 * Holds the negative-reason screen's UI state: loading and submitting flags, advert and form
 * blocks, selected reason ids, the comment, and hint and error text.
 */
package com.syverix.advert.review.presentation.screen.negativereason

import com.syverix.advert.review.domain.model.AdvertInfo
import com.syverix.advert.review.domain.model.CommentBlock
import com.syverix.advert.review.domain.model.ReasonsBlock

data class NegativeReasonState(
    val isLoading: Boolean = false,
    val advert: AdvertInfo? = null,
    val reasonsBlock: ReasonsBlock? = null,
    val commentBlock: CommentBlock? = null,
    val selectedReasonIds: Set<String> = emptySet(),
    val comment: String = "",
    val promoHint: String? = null,
    val error: String? = null,
    val isSubmitting: Boolean = false
) {
    /**
     * Needs at least one selected reason; the comment is optional.
     */
    val isFormValid: Boolean = selectedReasonIds.isNotEmpty()

    /**
     * For example, a selected reason while isSubmitting is true gives false.
     */
    val canSubmit: Boolean = isFormValid && !isSubmitting
}
