/*
 * Holds a credit type, title and monthly payment; creditUrl defaults to null.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class CreditButtonState(
    val creditType: CreditType,
    val title: String,
    val creditUrl: String? = null,
    val monthlyPayment: String
)
