/*
 * Immutable snapshot of the promotion screen's UI state; the defaults describe the first load:
 * both loading flags true, no blocks, no error, no texts and no message.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import com.syverix.sellercabinet.domain.model.ScreenPromotionTexts
import com.syverix.sellercabinet.domain.model.promotion.PromotionBlock

data class PromotionState(
    val blocks: List<PromotionBlock> = emptyList(),
    val isLoading: Boolean = true,
    val isLoadingBlocks: Boolean = true,
    val isError: Boolean = false,
    val uiTexts: ScreenPromotionTexts? = null,
    val successMessage: String? = null,
)
