/*
 * Bundles two settings: the integer amountOptions and the showPopularBlock flag.
 */
package com.syverix.carsmultiselect.domain.model

data class MultiselectSettings(
    val amountOptions: Int,
    val showPopularBlock: Boolean,
)
