/*
 * Inputs the promo screen reports, from lifecycle and user actions; because the class is sealed, a
 * when over them can be exhaustive.
 */
package com.syverix.publishpromo.ui.screen

sealed class PublishPromoEvent {
    data object ScreenStarted : PublishPromoEvent()
    data class CardShown(val index: Int) : PublishPromoEvent()
    data object PackageApplyConfirmed : PublishPromoEvent()
    /**
     * Ties the chosen tariff to its card's key.
     */
    data class TariffSelected(val cardKey: String, val tariffId: Long) : PublishPromoEvent()
    data object PayClicked : PublishPromoEvent()
    data object PaymentErrorShown : PublishPromoEvent()
    data object FreeExitClicked : PublishPromoEvent()
    data object RetryClicked : PublishPromoEvent()
    data object BackClicked : PublishPromoEvent()
}
