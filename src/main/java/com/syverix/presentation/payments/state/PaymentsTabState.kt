/*
 * One payments tab, identified only by its PaymentsTabType.
 */
package com.syverix.presentation.payments.state

data class PaymentsTabState(
    val type: PaymentsTabType
)
