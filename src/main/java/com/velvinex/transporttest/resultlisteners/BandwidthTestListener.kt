package com.velvinex.transporttest.resultlisteners

/**
 * Progress of a bandwidth test; speeds are in bits per second.
 */
interface BandwidthTestListener {
    fun onDownloadMeasureStarted()
    fun onDownloadSpeedChanged(dlSpeedBitesSec: Long)
    fun onUploadMeasureStarted(dlSpeedBitesSec: List<Long>)
    fun onUploadSpeedChanged(ulSpeedBitesSec: Long)
    fun onTestFinished(dlSpeedBitesSec: List<Long>, ulSpeedBitesSec: List<Long>)
}
