/*
 * Holds a feature list and an expanded flag; it starts collapsed, with collapsedLimit set to
 * Int.MAX_VALUE.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class FeatureBlockState(
    val features: List<FeatureItemState>,
    val isExpanded: Boolean = false,
    val collapsedLimit: Int = Int.MAX_VALUE
)
