/*
 * Holds an immutable ping result for one endpoint, with float metrics.
 */
package com.velvinex.transporttest.resultlisteners

data class PingMeasurementResult(
    val endpoint: String,
    val jitter: Float,
    val rtt: Float,
    val packagesLossPercent: Float,
    val time: Float
)
