/*
 * Mutable running totals of bandwidth measurements, with counts, failures, bytes and times per
 * direction, merged field by field from other instances.
 */
package com.velvinex.commontestlib.bandwidth

data class VigoBandwidthMeasurementStatsMp(
    var measurementCounter: Int = 0,
    var measurementDownloadFailedCounter: Int = 0,
    var measurementDownloadBytes: Long = 0,
    var measurementDownloadTime: Int = 0,
    var measurementUploadFailedCounter: Int = 0,
    var measurementUploadBytes: Long = 0,
    var measurementUploadTime: Int = 0
) {
    /**
     * Sums every field of delta into this instance in place, leaving delta unchanged; e.g. counter
     * 3 and download bytes 100 plus a delta of 1 and 50 give 4 and 150.
     */
    fun add(delta: VigoBandwidthMeasurementStatsMp) {
        measurementCounter += delta.measurementCounter
        measurementDownloadFailedCounter += delta.measurementDownloadFailedCounter
        measurementDownloadBytes += delta.measurementDownloadBytes
        measurementDownloadTime += delta.measurementDownloadTime
        measurementUploadFailedCounter += delta.measurementUploadFailedCounter
        measurementUploadBytes += delta.measurementUploadBytes
        measurementUploadTime += delta.measurementUploadTime
    }
}
