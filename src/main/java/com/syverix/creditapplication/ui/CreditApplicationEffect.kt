package com.syverix.creditapplication.ui

/**
 * Одноразовые события для UI.
 */
sealed class CreditApplicationEffect {
    /**
     * Carries no data; it only signals one navigation back.
     */
    data object NavigateBack : CreditApplicationEffect()
}
