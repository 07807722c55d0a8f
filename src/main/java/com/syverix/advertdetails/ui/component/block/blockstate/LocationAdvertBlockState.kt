/*
 * Data for the location block; coordinates are Doubles, radius may be null, and isApproximate is a
 * separate flag.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class LocationAdvertBlockState(
    val title: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Float?,
    val isApproximate: Boolean
)
