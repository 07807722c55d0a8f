/*
 * Measurement data pairing a count with total time; getBuffer writes counter then time as two
 * ints.
 */
package com.velvinex.domain

data class MeasurementTimeStats(
    var counter: Int,
    var time: Int,
) : VigoTimeMeasurement.VigoMeasurementData {
    override fun getBuffer(): VigoBinaryBuffer {
        val result = VigoBinaryBuffer.getObject()

        result.addIntToBuffer(counter)
        result.addIntToBuffer(time)

        return result
    }

    /**
     * Null or differently typed deltas leave this unchanged; e.g. (2, 30) plus (1, 10) gives (3,
     * 40).
     */
    override fun add(delta: VigoTimeMeasurement.VigoMeasurementData?) {
        val castedDelta = delta as? MeasurementTimeStats
        if (castedDelta != null) {
            this.counter += castedDelta.counter
            this.time += castedDelta.time
        }
    }
}
