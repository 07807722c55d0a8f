package com.syverix.advert.review.presentation.screen.success

import com.syverix.advert.review.domain.model.PromoSuccess
import com.syverix.advert.review.domain.model.SuccessContent

/**
 * Starts as loading with no content. The screen reads neither isLoading nor error, so nothing
 * appears until successContent is set.
 */
data class SuccessState(
    val isLoading     : Boolean            = true,
    val successContent: SuccessContent?    = null,
    val promoSuccess  : PromoSuccess?      = null,
    val error         : String?            = null,
)
