/*
 * Reaction editor screen state, with derived flags that decide whether sending is allowed.
 */
package com.syverix.advertreviews.ui.screen.reaction

import com.syverix.advertreviews.domain.model.ReactionType

data class SellerReactionState(
    val reviewId: Int = 0,
    val type: ReactionType = ReactionType.UNKNOWN,
    val text: String = "",
    val textLimit: Int = 0,
    val isSending: Boolean = false,
    val fieldError: String? = null,
) {
    /**
     * A limit of zero means no limit; with a limit of 500, 501 characters is over.
     */
    val isOverLimit: Boolean get() = textLimit > 0 && text.length > textLimit
    val canSend: Boolean get() = text.isNotBlank() && !isOverLimit && !isSending
}
