/*
 * Result of one bandwidth measurement: Success with timing, speed and byte totals, or Fail.
 */
package com.velvinex.commontestlib.bandwidth

sealed class BandwidthMeasurementResult {
    data class Success(val timeMills: Int, val speedBytes: Int, val transferedBytesCounter: Long) :
        BandwidthMeasurementResult()

    data object Fail : BandwidthMeasurementResult()
}
