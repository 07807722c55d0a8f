package com.syverix.publishpromo.ui

import com.syverix.publishpromo.ui.screen.PublishPromoPaymentState
import kotlinx.coroutines.flow.Flow

/**
 * Wiring contract between the publish-promo UI and the host:
 * - [onClose] / [onFreeExit] — the customer leaves the screen.
 * - [paymentState] — current payment state for the pay-bar.
 * - [onPayClick] — the customer requested a purchase of a tariff.
 * - [onPurchaseCompleted] — the purchase flow finished.
 */
interface PublishPromoHost {
    fun onClose()

    fun onFreeExit()

    /**
     * A Flow, so the pay-bar follows every payment state change rather than one snapshot.
     */
    val paymentState: Flow<PublishPromoPaymentState>

    fun onPayClick(advertId: Long, serviceSlug: String, tariffId: Long)

    fun onPurchaseCompleted()
}
