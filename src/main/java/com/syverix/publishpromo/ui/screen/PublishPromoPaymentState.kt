/*
 * Payment status of the screen as a closed set; only Success and InsufficientBalance carry data: a
 * slug and amount, or the shortfall.
 */
package com.syverix.publishpromo.ui.screen

sealed class PublishPromoPaymentState {
    data object Idle : PublishPromoPaymentState()
    data object InProgress : PublishPromoPaymentState()
    data object TopUpCompleted : PublishPromoPaymentState()
    data class Success(val serviceSlug: String, val amount: Double) : PublishPromoPaymentState()

    /** Недостаточный баланс с суммой недостачи. */
    data class InsufficientBalance(val missingAmount: Double) : PublishPromoPaymentState()

    /** Любая другая ошибка платежа. */
    data object Failed : PublishPromoPaymentState()
}
