/*
 * Groups two flags, a title, a monthly payment string and a nullable credit URL.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class CreditButtonState(
    val isCreditAvailable: Boolean,
    val isZeelme: Boolean,
    val title: String,
    val creditUrl: String?,
    val monthlyPayment: String
)
