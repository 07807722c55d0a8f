/*
 * Holds one bank's display name, logo address and link for an order.
 */
package tj.somon.somontj.ui.payment.instruction

data class BankLinkModel(
    val orderId: String,
    val name: String,
    val logo: String,
    val link: String
)
