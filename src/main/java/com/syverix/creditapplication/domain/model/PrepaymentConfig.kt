/*
 * Whole-number prepayment percentage bounds plus the default percentage.
 */
package com.syverix.creditapplication.domain.model

data class PrepaymentConfig(
    val minPercent: Int,
    val maxPercent: Int,
    val defaultPercent: Int
)
