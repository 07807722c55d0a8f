/*
 * Measurement data holding one counter, which getBuffer writes as a single int.
 */
package com.velvinex.domain

data class MeasurementCounterStats(
    var measurementCounter: Int,
) : VigoTimeMeasurement.VigoMeasurementData {
    override fun getBuffer(): VigoBinaryBuffer {
        val result = VigoBinaryBuffer.getObject()

        result.addIntToBuffer(measurementCounter)

        return result
    }

    /**
     * Null or differently typed deltas are ignored, so only matching stats add.
     */
    override fun add(delta: VigoTimeMeasurement.VigoMeasurementData?) {
        val castedDelta = delta as? MeasurementCounterStats
        if (castedDelta != null) {
            this.measurementCounter += castedDelta.measurementCounter
        }
    }
}
