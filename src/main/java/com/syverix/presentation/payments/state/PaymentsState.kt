/*
 * Screen states for the payments list: a loading marker, a request to open one advert, and the tab
 * and list content.
 */
package com.syverix.presentation.payments.state

import com.aldenex.base.BaseState

/**
 * Every subclass except UiState keeps the default true for isSingleAction, and UiState passes
 * false.
 */
sealed class PaymentsState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data object Loading : PaymentsState()

    data class OpenAdDetails(val adId: String) : PaymentsState()

    data class UiState(
        val tabs: List<PaymentsTabState> = listOf(
            PaymentsTabState(PaymentsTabType.ALL),
            PaymentsTabState(PaymentsTabType.DEBIT),
            PaymentsTabState(PaymentsTabType.CREDIT)
        ),
        val selectedTabIndex: Int = 0,
        val allPayments: List<PaymentItemUIState> = emptyList(),
        val debitPayments: List<PaymentItemUIState> = emptyList(),
        val creditPayments: List<PaymentItemUIState> = emptyList()
    ) : PaymentsState(false)
}
