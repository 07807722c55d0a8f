/*
 * Converts bandwidth-test types between this module and the multiplatform test library, in both
 * directions. Config, connection params and listeners go out through toMultiplatform so the
 * multiplatform tester can use them. Results and their stats come back through toNative. The
 * listener adapter forwards each overridden callback unchanged to the wrapped native listener.
 */
package com.velvinex.transporttest.models

import com.velvinex.commontestlib.VigoTransportTestConfigMp.Bandwidth
import com.velvinex.commontestlib.bandwidth.BandwidthTestListenerMp
import com.velvinex.commontestlib.bandwidth.BandwidthTesterMp
import com.velvinex.commontestlib.bandwidth.VigoBandwidthMeasurementStatsMp
import com.velvinex.transporttest.BandwidthTester.BandwidthMeasureConnectionParams
import com.velvinex.transporttest.BandwidthTester.BandwidthTestResult
import com.velvinex.transporttest.resultlisteners.BandwidthTestListener

/**
 * Copies field by field by name, so a field added to either Bandwidth class has to be mapped here
 * by hand.
 */
fun VigoTransportTestConfig.Bandwidth.toMultiplatform(): Bandwidth =
    Bandwidth(
        dl_service_host_tp = this.dl_service_host_tp,
        dl_service_ip_tp = this.dl_service_ip_tp,
        dl_reference_host_tp = this.dl_reference_host_tp,
        dl_reference_ip_tp = this.dl_reference_ip_tp,
        ul_service_host_tp = this.ul_service_host_tp,
        ul_service_ip_tp = this.ul_service_ip_tp,
        ul_reference_host_tp = this.ul_reference_host_tp,
        ul_reference_ip_tp = this.ul_reference_ip_tp,
        start_delay = this.start_delay,
        start_timeout = this.start_timeout,
        start_threshold = this.start_threshold,
        stop_timeout = this.stop_timeout,
        ul_max_bytes = this.ul_max_bytes,
        active_app_timeout = this.active_app_timeout,
        inactive_app_timeout = this.inactive_app_timeout,
        disabled_technologies = this.disabled_technologies
    )


/**
 * Arguments are positional, so their order (upload min, download min, upload max, download max)
 * must match the multiplatform constructor. The fifth argument is always 0.
 */
fun BandwidthMeasureConnectionParams.toMultiplatform():
        BandwidthTesterMp.BandwidthMeasureConnectionParamsMp = BandwidthTesterMp.BandwidthMeasureConnectionParamsMp(
    this.ulMinChunkBytes,
    this.dlMinChunkBytes,
    this.ulMaxChunkBytes,
    this.dlMaxChunkBytes,
    0
)

/**
 * Each call builds a new adapter. Inside it, this@toMultiplatform is the wrapped native listener,
 * not the adapter, so forwarding does not recurse.
 */
fun BandwidthTestListener.toMultiplatform(): BandwidthTestListenerMp =
    object : BandwidthTestListenerMp {
        override fun onDownloadMeasureStarted() {
            this@toMultiplatform.onDownloadMeasureStarted()
        }

        override fun onUploadMeasureStarted(dlSpeedBitesSec: List<Long>) {
            this@toMultiplatform.onUploadMeasureStarted(dlSpeedBitesSec)
        }

        override fun onDownloadSpeedChanged(dlSpeedBitesSec: Long) {
            this@toMultiplatform.onDownloadSpeedChanged(dlSpeedBitesSec)
        }

        override fun onUploadSpeedChanged(ulSpeedBitesSec: Long) {
            this@toMultiplatform.onUploadSpeedChanged(ulSpeedBitesSec)
        }

        override fun onTestFinished(
            dlSpeedBitesSec: List<Long>,
            ulSpeedBitesSec: List<Long>
        ) {
            this@toMultiplatform.onTestFinished(dlSpeedBitesSec, ulSpeedBitesSec)
        }
    }


/**
 * Category and host are passed positionally, and stats go through the toNative below.
 */
fun BandwidthTesterMp.BandwidthTestResultMp.toNative(): BandwidthTestResult =
    BandwidthTestResult(
        this.category,
        this.host,
        this.stats.toNative()
    )

/**
 * Builds a separate native object holding only primitive copies, so later add calls on it leave
 * the multiplatform stats unchanged.
 */
fun VigoBandwidthMeasurementStatsMp.toNative(): VigoBandwidthMeasurementStats =
    VigoBandwidthMeasurementStats(
        measurementCounter = this.measurementCounter,
        measurementDownloadFailedCounter = this.measurementDownloadFailedCounter,
        measurementDownloadBytes = this.measurementDownloadBytes,
        measurementDownloadTime = this.measurementDownloadTime,
        measurementUploadFailedCounter = this.measurementUploadFailedCounter,
        measurementUploadBytes = this.measurementUploadBytes,
        measurementUploadTime = this.measurementUploadTime
    )
