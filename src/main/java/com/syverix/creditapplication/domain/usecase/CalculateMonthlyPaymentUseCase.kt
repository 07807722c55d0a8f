/*
 * Computes the monthly annuity payment on the price minus the prepayment, from an annual percent
 * rate and a term in months.
 */
package com.syverix.creditapplication.domain.usecase

import kotlin.math.pow

/**
 * Использует аннуитетную формулу. При некорректных входных данных возвращает 0.
 */
class CalculateMonthlyPaymentUseCase {

    operator fun invoke(
        price: Double,
        prepayment: Double,
        annualRate: Int,
        termMonths: Int
    ): Double {
        val loanAmount = price - prepayment
        if (loanAmount <= 0.0) return 0.0
        if (termMonths <= 0) return 0.0
        // A zero rate splits the loan evenly, e.g. 1200 over 12 months gives 100; a negative rate
        // yields 0.
        if (annualRate <= 0) return if (annualRate == 0) loanAmount / termMonths else 0.0

        val monthlyRate = (annualRate / 12.0) / 100.0
        val pow = (1.0 + monthlyRate).pow(termMonths.toDouble())
        return loanAmount * (monthlyRate * pow) / (pow - 1.0)
    }
}
