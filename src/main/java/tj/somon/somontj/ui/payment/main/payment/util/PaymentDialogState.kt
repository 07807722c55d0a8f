/*
 * Immutable state for a payment dialog; each default describes an empty add-money dialog that is
 * neither loading, errored nor confirmed.
 */
package tj.somon.somontj.ui.payment.main.payment.util

data class PaymentDialogState(
  val type: DialogType = DialogType.ADD_MONEY,
  val title: String = "",
  val hint: String = "",
  val value: String = "",
  val supportMessage: String = "",
  val currency: String = "",
  val isError: Boolean = false,
  val isConfirm: Boolean = false,
  val isLoading: Boolean = false,
)
