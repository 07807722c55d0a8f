/*
 * Immutable result holding a success flag, redirect URL and transaction id.
 */
package tj.somon.somontj.model.advert

data class CreditLink(
    val isSuccess: Boolean,
    val redirectUrl: String,
    val transactionId: Int
)
