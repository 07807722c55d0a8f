/*
 * A minimum prepayment percentage and the error message for values below it.
 */
package com.syverix.creditapplication.domain.model

data class PrepaymentValidation(
    val minPercent: Int,
    val errorMin: String
)
