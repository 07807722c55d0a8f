/*
 * Accumulates transport measurement counters and totals so that measurements can be merged with
 * add and then serialized with getBuffer.
 */
package com.velvinex.transporttest

import com.velvinex.domain.VigoBinaryBuffer
import com.velvinex.domain.VigoTimeMeasurement

internal data class MeasurementTransportStats(
    var measurementCounter: Int = 0,
    var measurementPacketCounter: Int = 0,
    var measurementRttCounter: Int = 0,
    var measurementRtt: Int = 0,
    var measurementJitterCounter: Int = 0,
    var measurementJitter: Int = 0,
    var measurementPacketLossCounter: Int = 0,
    var averageTime: Float = 0.0f,
) : VigoTimeMeasurement.VigoMeasurementData {
    override fun add(delta: VigoTimeMeasurement.VigoMeasurementData?) {
        // Only a MeasurementTransportStats delta is merged. A null delta or any other
        // VigoMeasurementData is ignored, and averageTime is never changed here.
        if (delta is MeasurementTransportStats) {
            val data = delta
            measurementCounter += data.measurementCounter
            measurementPacketCounter += data.measurementPacketCounter
            measurementRttCounter += data.measurementRttCounter
            // RTT and jitter are summed as totals next to their counters rather than averaged.
            measurementRtt += data.measurementRtt
            measurementJitterCounter += data.measurementJitterCounter
            measurementJitter += data.measurementJitter
            measurementPacketLossCounter += data.measurementPacketLossCounter
        }
    }

    override fun getBuffer(): VigoBinaryBuffer {
        // Writes seven ints in this fixed order, and averageTime is not written, so whatever reads
        // the buffer must expect exactly this layout.
        val buffer = VigoBinaryBuffer.getObject()
        buffer.addIntToBuffer(measurementCounter)
        buffer.addIntToBuffer(measurementPacketCounter)
        buffer.addIntToBuffer(measurementRttCounter)
        buffer.addIntToBuffer(measurementRtt)
        buffer.addIntToBuffer(measurementJitterCounter)
        buffer.addIntToBuffer(measurementJitter)
        buffer.addIntToBuffer(measurementPacketLossCounter)
        return buffer
    }
}
