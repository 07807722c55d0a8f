/*
 * Inputs to the promotion selection screen, kept in a closed hierarchy so a when over them can
 * cover every case. They cover loading, going back, choosing a package or wallet service,
 * recommendation card interactions, purchase completion and the success message.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.domain.model.promotion.RecommendedAction
import com.syverix.sellercabinet.domain.model.promotion.WalletService

sealed class SelectPromotionEvent {
    data object LoadData : SelectPromotionEvent()
    data object NavigateBack : SelectPromotionEvent()

    data class SelectPackage(val pkg: VasPackage) : SelectPromotionEvent()
    data class SelectWalletService(val service: WalletService) : SelectPromotionEvent()

    /**
     * The impression, card-click and CTA-click events each carry the same RecommendedAction, so a
     * handler tells them apart only by subclass.
     */
    data class OnRecommendationCardImpression(val action: RecommendedAction) : SelectPromotionEvent()
    data class OnRecommendationCardClick(val action: RecommendedAction) : SelectPromotionEvent()
    data class OnRecommendationCtaClick(val action: RecommendedAction) : SelectPromotionEvent()

    /**
     * Carries the purchased ad's id, the paid amount and the period length in days.
     */
    data class OnPurchaseCompletedFromRecommendation(
        val adId: Long,
        val payValue: Double,
        val periodDays: Int
    ) : SelectPromotionEvent()
    /**
     * Has no payload, unlike ShowSuccessMessage, which carries the message text.
     */
    data object ConsumeSuccessMessage : SelectPromotionEvent()
    data class ShowSuccessMessage(val message: String) : SelectPromotionEvent()
}
