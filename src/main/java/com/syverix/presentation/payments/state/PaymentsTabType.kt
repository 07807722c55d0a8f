package com.syverix.presentation.payments.state

/** The tabs of the payments history: every payment, debits only, credits only. */
enum class PaymentsTabType {
    ALL,
    DEBIT,
    CREDIT,
}
