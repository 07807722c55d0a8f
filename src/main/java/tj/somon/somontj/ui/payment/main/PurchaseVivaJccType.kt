package tj.somon.somontj.ui.payment.main

/**
 * Which card-payment provider a failed purchase check belongs to, so the retry checks it again.
 */
enum class PurchaseVivaJccType {
    VIVA,
    JCC,
}
