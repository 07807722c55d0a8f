/*
 * User actions on the payments screen, each carrying the tab index, payment id or advert id it
 * targets.
 */
package com.syverix.presentation.payments.state

sealed class PaymentsEvent {
    data class TabSelected(val index: Int) : PaymentsEvent()
    data class CancelClicked(val paymentId: Long) : PaymentsEvent()
    data class AdNumberClicked(val adId: String) : PaymentsEvent()
}
