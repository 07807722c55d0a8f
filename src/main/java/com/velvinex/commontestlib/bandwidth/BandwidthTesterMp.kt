/*
 * Measures download and then upload throughput for every URL in a bandwidth config through one
 * shared Ktor client, folding the outcomes into one stats record per category and host. measure
 * runs all download URLs first and then all upload URLs, one at a time. Each speed sample goes to
 * the optional listener and is also kept for the final callbacks. An optional pause follows each
 * URL.
 */
package com.velvinex.commontestlib.bandwidth

import bandwidth.dlMeasure
import bandwidth.multithread.ulMultithreadMeasure
import com.velvinex.commontestlib.Log
import com.velvinex.commontestlib.VigoTransportTestConfigMp
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.http.Url
import kotlinx.coroutines.delay
import unnamed.getHttpEngine

/**
 * Runs the download and upload measurements of a bandwidth config, one URL after another, and
 * sums the results per category and host. Categories: 106 service host, 107 service IP,
 * 108 reference host, 109 reference IP.
 */
class BandwidthTesterMp {
    /**
     * One client serves every measurement this instance runs; HttpTimeout is installed without
     * setting defaults here.
     */
    private val httpClient = HttpClient(getHttpEngine()) {
        install(HttpTimeout)
    }

    /**
     * Chunk-size bounds in bytes; ulFileSizeBytes is the upload size, 0 meaning the config's
     * ul_max_bytes.
     */
    data class BandwidthMeasureConnectionParamsMp(
        val ulMinChunkBytes: Int,
        val dlMinChunkBytes: Int,
        val ulMaxChunkBytes: Int,
        val dlMaxChunkBytes: Int,
        val ulFileSizeBytes: Int,
    )

    data class BandwidthTestResultMp(
        val category: Byte,
        val host: String,
        val stats: VigoBandwidthMeasurementStatsMp,
    )

    suspend fun measure(
        bandwidth: VigoTransportTestConfigMp.Bandwidth,
        addDelayBetweenMeasurements: Boolean = false,
        measureConnectionParams: BandwidthMeasureConnectionParamsMp? = null,
        listener: BandwidthTestListenerMp? = null,
    ): List<BandwidthTestResultMp> {
        /**
         * Without explicit params, upload chunks range from 32,768 to 1,048,576 bytes and download
         * chunks from 4,096 to 1,048,576 bytes, and the upload size is 0, which falls through to
         * ul_max_bytes below.
         */
        val params = measureConnectionParams ?: BandwidthMeasureConnectionParamsMp(32_768, 4_096, 1_048_576, 1_048_576, 0)
        // The measuring code divides by the start timeout, so 0 takes the defaults.
        val startTimeout = bandwidth.start_timeout.takeIf { it > 0 } ?: DEFAULT_START_TIMEOUT
        /**
         * A stop_timeout of 0 or below becomes 10,000.
         */
        val stopTimeout = bandwidth.stop_timeout.takeIf { it > 0 } ?: DEFAULT_STOP_TIMEOUT
        /**
         * For example, ulFileSizeBytes 0 and ul_max_bytes 5,000,000 give a 5,000,000-byte upload;
         * any positive ulFileSizeBytes is used instead.
         */
        val uploadBytes = params.ulFileSizeBytes.takeIf { it > 0 } ?: bandwidth.ul_max_bytes
        /**
         * The LinkedHashMap keeps the first-seen order of (category, host) pairs. Downloads and
         * uploads of the same pair share one entry.
         */
        val results = LinkedHashMap<Pair<Byte, String>, VigoBandwidthMeasurementStatsMp>()
        val dlSpeeds = mutableListOf<Long>()
        val ulSpeeds = mutableListOf<Long>()
        val targets = listOf(
            Triple(106.toByte(), bandwidth.dl_service_host_tp, bandwidth.ul_service_host_tp),
            Triple(107.toByte(), bandwidth.dl_service_ip_tp, bandwidth.ul_service_ip_tp),
            Triple(108.toByte(), bandwidth.dl_reference_host_tp, bandwidth.ul_reference_host_tp),
            Triple(109.toByte(), bandwidth.dl_reference_ip_tp, bandwidth.ul_reference_ip_tp),
        )
        /**
         * The start delay runs once, before the first download, and only if it is positive.
         */
        if (bandwidth.start_delay > 0) delay(bandwidth.start_delay.toLong())

        listener?.onDownloadMeasureStarted()
        /**
         * Categories are visited from 106 to 109, each with all of its download URLs in list
         * order; the upload lists are ignored in this loop.
         */
        for ((category, dlUrls, _) in targets) for (url in dlUrls) {
            val result = dlMeasure(
                httpClient, url.withScheme(), startTimeout, bandwidth.start_threshold, stopTimeout,
                params.dlMinChunkBytes, params.dlMaxChunkBytes,
            ) { speed ->
                dlSpeeds += speed
                listener?.onDownloadSpeedChanged(speed)
            }
            // The entry is created with measurementCounter = 1, and this method never changes it,
            // so URLs sharing a category and host add their bytes and times into that one record.
            val stats = results.getOrPut(category to url.host()) { VigoBandwidthMeasurementStatsMp(measurementCounter = 1) }
            if (result is BandwidthMeasurementResult.Success) {
                stats.measurementDownloadBytes += result.transferedBytesCounter
                stats.measurementDownloadTime += result.timeMills
            } else {
                // Any result other than Success counts as one failed download, and none of its
                // bytes or time are added.
                stats.measurementDownloadFailedCounter++
            }
            Log.d("Bandwidth dl $url: $result")
            if (addDelayBetweenMeasurements) delay(DELAY_BETWEEN_MEASUREMENTS)
        }

        /**
         * The upload start callback receives every download speed sample collected so far.
         */
        listener?.onUploadMeasureStarted(dlSpeeds)
        for ((category, _, ulUrls) in targets) for (url in ulUrls) {
            val result = ulMultithreadMeasure(
                httpClient, url.withScheme(), uploadBytes, startTimeout, bandwidth.start_threshold, stopTimeout,
                params.ulMinChunkBytes, params.ulMaxChunkBytes,
            ) { speed ->
                ulSpeeds += speed
                listener?.onUploadSpeedChanged(speed)
            }
            // An upload to a category and host already seen during downloads reuses that record.
            val stats = results.getOrPut(category to url.host()) { VigoBandwidthMeasurementStatsMp(measurementCounter = 1) }
            if (result is BandwidthMeasurementResult.Success) {
                stats.measurementUploadBytes += result.transferedBytesCounter
                stats.measurementUploadTime += result.timeMills
            } else {
                stats.measurementUploadFailedCounter++
            }
            Log.d("Bandwidth ul $url: $result")
            if (addDelayBetweenMeasurements) delay(DELAY_BETWEEN_MEASUREMENTS)
        }

        /**
         * Both lists hold every sample from every URL in arrival order, not one figure per URL.
         */
        listener?.onTestFinished(dlSpeeds, ulSpeeds)
        /**
         * Each map key is split back into its category and host.
         */
        return results.map { (key, stats) -> BandwidthTestResultMp(key.first, key.second, stats) }
    }

    private fun String.withScheme() = if (startsWith("http")) this else "https://$this"

    /**
     * If the URL cannot be parsed, the raw string serves as the host, so it still gets its own
     * record.
     */
    private fun String.host() = runCatching { Url(withScheme()).host }.getOrDefault(this)

    private companion object {
        const val DEFAULT_START_TIMEOUT = 3_000
        const val DEFAULT_STOP_TIMEOUT = 10_000
        // The value is in milliseconds, as delay takes it.
        const val DELAY_BETWEEN_MEASUREMENTS = 1_000L
    }
}
