/*
 * Data for one wallet top-up option in the payment UI, with an optional icon URL.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import tj.somon.somontj.ui.payment.main.RemotePaymentType

data class ReplenishingWalletUiModel(
  val id: String,
  val title: String,
  val paymentType: RemotePaymentType,
  val iconUrl: String?
)
