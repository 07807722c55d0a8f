/*
 * Groups serializable filter-sheet button texts for single and multiple selection, plus a
 * price-apply label.
 */
package com.syverix.sellercabinet.domain.model

import kotlinx.serialization.Serializable

/**
 * Because priceApply has a default, decoding succeeds when the input omits it.
 */
@Serializable
data class FilterBottomSheetTexts(
    val singleSelect: FilterSheetButtons,
    val multiSelect: FilterSheetButtons,
    val priceApply: String = ""
)
