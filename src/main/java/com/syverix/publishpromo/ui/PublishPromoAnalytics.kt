package com.syverix.publishpromo.ui

/**
 * Analytics surface for the promo screen: tier viewed, tariff selected, pay clicked,
 * the explicit exit and the insight events.
 */
interface PublishPromoAnalytics {
    /** A tier was viewed at the given [position]. */
    fun trackTierViewed(slug: String, position: Int)

    /** The customer picked a specific tariff inside a tier. */
    fun trackTariffSelected(advertId: Long, serviceSlug: String, tariffLabel: String, tariffPrice: Double)

    /** The customer hit the pay CTA. */
    fun trackPayClicked(advertId: Long, serviceSlug: String, tariffLabel: String, tariffPrice: Double)

    /** The customer left the screen without purchasing. */
    fun trackFreeExitClicked()

    /** Insight copy was rendered for the given [arm]. */
    fun trackInsightImpression(advertId: Long, arm: String)

    /**
     * The customer acted on the insight copy. [value] is the action's monetary amount, if any.
     */
    fun trackInsightActionCompleted(advertId: Long, arm: String, value: Double?)
}
