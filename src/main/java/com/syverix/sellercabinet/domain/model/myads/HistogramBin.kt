package com.syverix.sellercabinet.domain.model.myads

import kotlinx.serialization.Serializable

/**
 * One bar in the price histogram.
 *
 * @param bucketMin Lower price boundary of the bin.
 * @param bucketMax Upper price boundary of the bin.
 * @param count     Number of ads in this price band.
 * @param isUser    True when the current user's price falls inside this bin.
 */
@Serializable
data class HistogramBin(
    val bucketMin: Double,
    val bucketMax: Double,
    val count: Int,
    val isUser: Boolean = false,
)
