/*
 * One-off outcomes of the reaction screen: a sent result, an error, a cancel prompt, or leaving.
 */
package com.syverix.advertreviews.ui.screen.reaction

import com.syverix.advertreviews.domain.model.ReactionType

sealed class SellerReactionEffect {
    data class Sent(val type: ReactionType) : SellerReactionEffect()
    data class ShowError(val detail: String?) : SellerReactionEffect()
    data object ShowCancelDialog : SellerReactionEffect()
    data object NavigateBack : SellerReactionEffect()
}
