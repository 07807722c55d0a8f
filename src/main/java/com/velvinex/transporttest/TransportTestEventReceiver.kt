package com.velvinex.transporttest

import com.velvinex.domain.VigoTimeMeasurement
import com.velvinex.transporttest.models.TransportTestType

/**
 * Takes the transport test's results (the SDK core implements it). category is the measurement
 * kind the results are reported under, host the measured host.
 */
interface TransportTestEventReceiver {
    fun addTransportMeasurement(
        transportTestType: TransportTestType,
        category: Byte,
        host: String,
        output: ByteArray,
        stats: VigoTimeMeasurement.VigoMeasurementData,
    )

    fun internalAddSuccessApiMeasurement(
        category: Byte,
        packetsTransmitted: Int,
        packetsReceived: Int,
        rttAvg: Int,
        host: String,
    )

    fun countFailedApiMeasurement(category: Byte, host: String)

    fun addErrorApiMeasurement(category: Byte, packetsTransmitted: Int, rttAvg: Int, host: String)
}
