/*
 * Defines the analytics events for a recommended promotion action, from a card being shown,
 * through card, CTA and pay sheet clicks, to a blocked payment or a completed purchase.
 */
package com.syverix.sellercabinet.domain.analytics

import com.syverix.sellercabinet.domain.model.promotion.RecommendationOrigin
import com.syverix.sellercabinet.domain.model.promotion.RecommendedAction

interface PromotionRecommendationAnalyticsTracker {
    fun trackShown(action: RecommendedAction, cardPosition: Int?)
    fun trackCardClicked(action: RecommendedAction, cardPosition: Int?)
    fun trackCtaClicked(action: RecommendedAction, cardPosition: Int?)
    fun trackPaySheetClicked(boostProductId: Long, serviceType: String, days: Int)
    fun trackPaymentBlocked(boostProductId: Long, serviceType: String, topupAmount: Double)
    /**
     * timeToPurchaseSeconds is passed in ready-made, so the caller must measure it; nothing here
     * derives it.
     */
    fun trackPurchaseCompleted(
        action: RecommendedAction,
        adId: Long,
        payValue: Double,
        periodDays: Int,
        timeToPurchaseSeconds: Long,
        origin: RecommendationOrigin
    )
}
