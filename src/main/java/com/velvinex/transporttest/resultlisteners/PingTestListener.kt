package com.velvinex.transporttest.resultlisteners

/**
 * Receives per-host ping results, which may be null, then the full list.
 */
interface PingTestListener {
    fun onHostMeasured(result: PingMeasurementResult?)
    fun onTestFinished(result: List<PingMeasurementResult>)
}
