package tj.somon.somontj.ui.payment.main.payment.util

/**
 * What the amount dialog of the payment list asks for: a sum to add, or a promo code.
 */
enum class DialogType {
    ADD_MONEY,
    PROMO_CODE,
}
