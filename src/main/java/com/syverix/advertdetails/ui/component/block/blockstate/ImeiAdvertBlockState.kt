/*
 * Immutable data for the IMEI block; a new instance starts collapsed because isExpanded defaults
 * to false.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class ImeiAdvertBlockState(
    val imeiVerifiedStatus: Boolean,
    val title: String,
    val features: List<ImeiFeature>,
    val isExpanded: Boolean = false
)
