/*
 * Describes one payment method for display; selection, profitability and suggestions default to
 * false, false and an empty list when omitted.
 */
package tj.somon.somontj.ui.payment.main

data class PaymentType(
    val id: String,
    val isSelected: Boolean = false,
    val paymentType: String,
    val paymentName: String,
    val paymentUrl: String,
    val logo: String,
    val isProfitable: Boolean = false,
    val suggestions: List<PaymentSuggestion> = emptyList()
)
