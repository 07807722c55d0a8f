/*
 * Measures download throughput by streaming the body of a GET request and counting the bytes that
 * arrive. The result is handed back as a BandwidthMeasurementResult through a suspended
 * continuation. One IO scope runs three coroutines. The reader adapts its chunk size, reports
 * smoothed speed and resumes when the body ends. A stop timer cancels the reader after
 * stopTimeoutMills and resumes with the bytes counted so far. A start check fails the run if too
 * little arrived within startTimeout. The byte counter is shared among them under a mutex, and
 * every resume is wrapped in runCatching so that only the first one takes effect.
 */
package bandwidth

import com.velvinex.commontestlib.Log
import com.velvinex.commontestlib.TimeUtils
import com.velvinex.commontestlib.bandwidth.BandwidthMeasurementResult
import com.velvinex.commontestlib.IOCompat
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.exhausted
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.io.readByteArray
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun dlMeasure(
    httpClient: HttpClient,
    url: String,
    startTimeout: Int,
    startThreshold: Int,
    stopTimeoutMills: Int,
    minChunkSizeBytes: Int,
    maxChunkSizeBytes: Int,
    onSpeedChanged: (Long) -> Unit
): BandwidthMeasurementResult? {
    // The outer call suspends until one of the coroutines below resumes this continuation;
    // resuming twice throws, which is why each resume sits in runCatching.
    return suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IOCompat).launch {
            // Total bytes read since the start; written by the reader and read by both timer
            // coroutines, always under readBytesLock.
            var readBytesCounter = 0
            val readBytesLock = Mutex()
            val startTimeMills: Long = TimeUtils.currentTimeMills
            Log.d("Bandwidth dl ($stopTimeoutMills) start for: $url minChunkSizeBytes $minChunkSizeBytes maxChunkSizeBytes $maxChunkSizeBytes ")
            val dlTask = launch {
                try {
                    // Reads start at minChunkSizeBytes and the buffer is resized below; only its
                    // size is used, to cap each readRemaining call.
                    var buffer = ByteArray(minChunkSizeBytes)
                    var readTimestamp: Long = TimeUtils.currentTimeMills
                    // Bytes received since readTimestamp, the start of the current speed sample.
                    var readBytesFromTimestamp: Long = 0

                    var bufferWriteStartTime: Long = TimeUtils.currentTimeMills

                    //for AVG
                    val speedHistoryCapacity = 3
                    // Holds the last three smoothed speeds; the reported value is their maximum.
                    val speedHistory = ArrayDeque<Long>(3)
                    var emaSpeed = 0.0
                    val requestStartTimeMills = TimeUtils.currentTimeMills

                    httpClient.prepareRequest {
                        url(url)
                        timeout {
                            // The request timeout equals the overall stop time, so the request may
                            // end by HttpRequestTimeoutException, handled in the catch as a
                            // success.
                            requestTimeoutMillis = stopTimeoutMills.toLong()
                        }
                        method = HttpMethod.Get
                    }.execute { resp ->
                        val channel: ByteReadChannel = resp.bodyAsChannel()
                        while (!channel.exhausted()) {
                            Log.d("Bandwidth dl READ: $readBytesCounter")
                            //this is with dynamic chunk sizing
                            val readBytesFromChannel = channel.readRemaining(buffer.size.toLong())
                            val size = readBytesFromChannel.readByteArray().size
                            if (size > 0) {
                                readBytesFromTimestamp += size

                                readBytesLock.withLock { readBytesCounter += size }

                                // Chunk sizing: a read finished within 200 ms doubles the buffer,
                                // for example from 4096 to 8192, up to maxChunkSizeBytes. A read
                                // taking 500 ms or more halves it, down to minChunkSizeBytes.
                                val delta = TimeUtils.currentTimeMills - bufferWriteStartTime
                                if (delta <= 200) {
                                    if (buffer.size < maxChunkSizeBytes) buffer = ByteArray(buffer.size * 2)
                                }
                                if (delta >= 500) {
                                    if (buffer.size > minChunkSizeBytes) buffer = ByteArray(buffer.size / 2)
                                }
                                bufferWriteStartTime = TimeUtils.currentTimeMills

                                val sinceLastSample = bufferWriteStartTime - readTimestamp
                                // A speed is computed only once more than 200 ms of data has been
                                // collected. For example, 60000 bytes over 300 ms gives 200000
                                // bytes per second.
                                if (sinceLastSample > 200) {
                                    var perSecond: Double = (readBytesFromTimestamp.toDouble() / sinceLastSample) * 1000.0

                                    //probably some snapshot done from inet, so filter it out
                                    if (perSecond >= 1000.0) {
                                        //simple filtering
                                        if (emaSpeed != 0.0) {
                                            // Exponential smoothing with weight 0.25. With a
                                            // previous value of 1000 and a new value of 2000, the
                                            // result is 1250.
                                            perSecond = (perSecond - emaSpeed) * 0.25 + emaSpeed
                                        }
                                        emaSpeed = perSecond

                                        speedHistory.addLast(perSecond.toLong())
                                        if (speedHistory.size > speedHistoryCapacity) {
                                            speedHistory.removeFirst()
                                        }
                                        val maxSpeed = speedHistory.maxOrNull()
                                        if (maxSpeed != null) {
                                            // The value is in bytes per second, multiplied by 8 to
                                            // report bits per second.
                                            onSpeedChanged(maxSpeed * 8)
                                            readTimestamp = TimeUtils.currentTimeMills
                                            readBytesFromTimestamp = 0
                                        }
                                    }
                                }
                            }
                        }
                        val bandwidthMeasurementResult = getSuccessResult(startTimeMills, readBytesCounter)
                        Log.d("Bandwidth dl result: $bandwidthMeasurementResult")
                        // Resumes with the total only while this coroutine is still active; if the
                        // stop timer cancelled it first, that timer delivers the result.
                        if (isActive) runCatching {
                            continuation.resume(bandwidthMeasurementResult)
                        }
                    }
                }
                catch (e: Throwable) {
                    // Cancellation of this coroutine is passed on rather than being turned into a
                    // result.
                    if (e is CancellationException && !isActive) throw e
                    Log.d("Bandwidth dl error 2" + e.toString())
                    // A request timeout still counts as a measurement of what was read so far; any
                    // other error gives Fail.
                    val result = if (e is HttpRequestTimeoutException) getSuccessResult(startTimeMills, readBytesCounter) else BandwidthMeasurementResult.Fail
                    runCatching { continuation.resume(result) }
                }
            }

            val stopTimeout = async {
                Log.d("Bandwidth ul stopTimeout CHECK " + this.isActive)
                if (!isActive) {
                    return@async null
                }
                // Waits the full measurement time and then stops the reader if it has not already
                // finished on its own.
                delay(stopTimeoutMills.toLong())
                Log.d("Bandwidth ul stopTimeout CHECK ulTask = " + isActive)
                if (!dlTask.isActive) {
                    return@async null
                }
                dlTask.cancel()

                Log.d("Bandwidth ul stopTimeout SUCCESS")
                // Bytes read before cancellation become the success result.
                getSuccessResult(startTimeMills, readBytesLock.withLock { readBytesCounter })
            }

            val startDelayResult = async {
                if (isActive) delay(startTimeout.toLong())
                // Average rate over the start window in bits per millisecond of startTimeout. For
                // example, 50000 bytes gives 400000 bits, divided by 1000 ms that is 400; against
                // a startThreshold of 500 the run fails.
                if (((readBytesLock.withLock { readBytesCounter } * 8) / startTimeout) < startThreshold) return@async BandwidthMeasurementResult.Fail
                null
            }

            //control dl stop from outside
            startDelayResult.await()?.let { bandwidthMeasurementResult ->
                if (isActive) {
                    runCatching {
                        continuation.resume(BandwidthMeasurementResult.Fail)
                    }
                    // Cancelling the scope also stops the reader and the stop timer.
                    cancel()
                }
            }

            //control dl stop from timeout
            stopTimeout.await()?.let { bandwidthMeasurementResult ->
                if (isActive) {
                    Log.d("Bandwidth dl safeResume")
                    runCatching {
                        continuation.resume(bandwidthMeasurementResult)
                    }
                    cancel()
                }
            }
        }
    }
}

/**
 * Builds the success result from the time elapsed since startTimeMills. averageBps is bytes per
 * second: 2000000 bytes in 4000 ms gives 500000. When no whole millisecond has passed, the byte
 * count is used as is, avoiding a divide by zero.
 */
private fun getSuccessResult(startTimeMills: Long, readBytesCounter: Int): BandwidthMeasurementResult {
    val timeTakenMills = (TimeUtils.currentTimeMills - startTimeMills).toInt()
    val averageBps =
        if (timeTakenMills == 0) readBytesCounter else (readBytesCounter) / (timeTakenMills / 1000f)

    return BandwidthMeasurementResult.Success(timeTakenMills, averageBps.toInt(), readBytesCounter.toLong())
}
