/*
 * Maps transport stats to a ping result for one endpoint, turning values into floats.
 */
package com.velvinex.transporttest.resultlisteners

import com.velvinex.transporttest.MeasurementTransportStats

/**
 * Loss percent is lost divided by one hundredth of sent: 3 lost of 60 gives 3 / 0.6 = 5. Zero sent
 * gives NaN or Infinity, which becomes 0.
 */
internal fun MeasurementTransportStats.toPingMeasurementResult(endpoint: String): PingMeasurementResult =
    PingMeasurementResult(
        endpoint = endpoint,
        jitter = this.measurementJitter.toFloat(),
        rtt = this.measurementRtt.toFloat(),
        packagesLossPercent = try {
            // Float division by zero yields NaN/Infinity instead of throwing
            (measurementPacketLossCounter / (measurementPacketCounter.toFloat() / 100))
                .takeIf { it.isFinite() } ?: 0f
        } catch (ex: Throwable) {
            // If the calculation throws, the result reports zero loss.
            0f
        },
        time = averageTime
    )
