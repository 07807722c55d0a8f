/*
 * Groups two data holders: a bandwidth result that pairs a category byte and host with measurement
 * stats, and mutable minimum and maximum chunk sizes for upload and download.
 */
package com.velvinex.transporttest

import com.velvinex.transporttest.models.VigoBandwidthMeasurementStats

class BandwidthTester {
    data class BandwidthTestResult(
        val category: Byte,
        val host: String,
        val stats: VigoBandwidthMeasurementStats,
    )

    data class BandwidthMeasureConnectionParams(
        var ulMinChunkBytes: Int = 0,
        var dlMinChunkBytes: Int = 0,
        var ulMaxChunkBytes: Int = 0,
        var dlMaxChunkBytes: Int = 0,
    )
}
