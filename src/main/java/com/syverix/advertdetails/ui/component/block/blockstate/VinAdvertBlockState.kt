/*
 * Holds whether the VIN was verified and the VIN itself as a string.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class VinAdvertBlockState(
    val vinVerified: Boolean,
    val vinNumber: String
)
