/*
 * Holds running bandwidth counters, byte totals and times for download and upload, and acts as
 * measurement data for VigoTimeMeasurement. add folds another record's values into this one field
 * by field. getBuffer writes all seven values into a binary buffer in a fixed order.
 */
package com.velvinex.transporttest.models

import com.velvinex.domain.VigoBinaryBuffer
import com.velvinex.domain.VigoTimeMeasurement

data class VigoBandwidthMeasurementStats(

        var measurementCounter: Int,
        var measurementDownloadFailedCounter: Int,
        var measurementDownloadBytes: Long,
        var measurementDownloadTime: Int,
        var measurementUploadFailedCounter: Int,
        var measurementUploadBytes: Long,
        var measurementUploadTime: Int
) : VigoTimeMeasurement.VigoMeasurementData {

    /**
     * Only a VigoBandwidthMeasurementStats delta is summed. Null or any other data type leaves
     * this object unchanged. The Int and Long sums wrap on overflow.
     */
    override fun add(delta: VigoTimeMeasurement.VigoMeasurementData?) {
        (delta as? VigoBandwidthMeasurementStats)?.also {
            measurementCounter += it.measurementCounter
            measurementDownloadFailedCounter += it.measurementDownloadFailedCounter
            measurementDownloadBytes += it.measurementDownloadBytes
            measurementDownloadTime += it.measurementDownloadTime
            measurementUploadFailedCounter += it.measurementUploadFailedCounter
            measurementUploadBytes += it.measurementUploadBytes
            measurementUploadTime += it.measurementUploadTime
        }

    }

    /**
     * Writes in the order Int, Int, Long, Int, Int, Long, Int, so a reader of the buffer must use
     * the same order and widths.
     */
    override fun getBuffer(): VigoBinaryBuffer =
            VigoBinaryBuffer.getObject().apply {
                addIntToBuffer(measurementCounter)
                addIntToBuffer(measurementDownloadFailedCounter)
                addLongToBuffer(measurementDownloadBytes)
                addIntToBuffer(measurementDownloadTime)
                addIntToBuffer(measurementUploadFailedCounter)
                addLongToBuffer(measurementUploadBytes)
                addIntToBuffer(measurementUploadTime)
            }
}
