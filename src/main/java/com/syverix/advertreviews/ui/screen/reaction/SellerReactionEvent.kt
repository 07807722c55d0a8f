/*
 * User actions the reaction screen passes to SellerReactionViewModel.onEvent.
 */
package com.syverix.advertreviews.ui.screen.reaction

sealed class SellerReactionEvent {
    data class TextChanged(val text: String) : SellerReactionEvent()
    data object Send : SellerReactionEvent()
    data object BackPressed : SellerReactionEvent()
}
