/*
 * One-off outcomes sent for navigation; Pay carries the advert, service slug and tariff needed to
 * start a payment.
 */
package com.syverix.publishpromo.ui.screen

sealed class PublishPromoEffect {
    data class Pay(val advertId: Long, val serviceSlug: String, val tariffId: Long) : PublishPromoEffect()
    data object FreeExit : PublishPromoEffect()
    data object PurchaseCompleted : PublishPromoEffect()
    data object Close : PublishPromoEffect()
}
