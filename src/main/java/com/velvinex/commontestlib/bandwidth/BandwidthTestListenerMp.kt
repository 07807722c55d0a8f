/*
 * Callbacks for a bandwidth test's download and upload phases; upload start and finish receive
 * lists of collected speed values.
 */
package com.velvinex.commontestlib.bandwidth

interface BandwidthTestListenerMp {

    fun onDownloadMeasureStarted()

    fun onDownloadSpeedChanged(dlSpeedBitesSec: Long)

    fun onUploadMeasureStarted(dlSpeedBitesSec: List<Long>)

    fun onUploadSpeedChanged(ulSpeedBitesSec: Long)

    fun onTestFinished(dlSpeedBitesSec: List<Long>, ulSpeedBitesSec: List<Long>)

}
