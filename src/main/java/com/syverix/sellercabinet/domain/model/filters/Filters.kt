/*
 * Holds seven optional filter groups in one serializable record; each slot defaults to null, so
 * any subset can be built or decoded.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class Filters(
    val category: Filter? = null,
    val status: Filter? = null,
    val promotion: Filter? = null,
    val location: Filter? = null,
    val phone: Filter? = null,
    val price: PriceFilter? = null,
    val keyword: TextFilter? = null
)
