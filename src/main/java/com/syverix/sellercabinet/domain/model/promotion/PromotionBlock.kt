package com.syverix.sellercabinet.domain.model.promotion

/**
 * One block of the promotion hub: packages, wallet, wallet services or recommended actions.
 */
sealed interface PromotionBlock
