/*
 * Bundles a list of PromotionBlock items with ScreenPromotionTexts that may be null.
 */
package com.syverix.sellercabinet.domain.model.promotion

import com.syverix.sellercabinet.domain.model.ScreenPromotionTexts

data class PromotionHubResponse(
    val blocks: List<PromotionBlock>,
    val uiTexts: ScreenPromotionTexts?,
)
