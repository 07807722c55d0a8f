/*
 * A titled list of VasPackage entries that can stand wherever a PromotionBlock is expected.
 */
package com.syverix.sellercabinet.domain.model.promotion

import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.VasPackage

/**
 * Only title and packages must be given, and the other three fields default to null.
 */
data class PackagesBlock(
    val title: String,
    val subtitle: String? = null,
    val slotsLabel: String? = null,
    val packages: List<VasPackage>,
    val sheetError: SheetErrorTexts? = null,
) : PromotionBlock
