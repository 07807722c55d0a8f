/*
 * Measures upload bandwidth by splitting a fixed byte budget among five concurrent workers that
 * send sized requests through uploadRequest and add each reported byte count to one shared
 * AtomicLong. That counter is read by a speed reporter that publishes a smoothed peak rate every
 * 200 ms, by a watcher that ends the test on a start or stop timeout, and finally by
 * getTestResult, which turns the total and elapsed time into a result. ulMultithreadMeasure races
 * the workers' completion against the watcher, then cancels the workers, reporter and watcher
 * before building the result.
 */
package bandwidth.multithread

import com.velvinex.commontestlib.Log
import com.velvinex.commontestlib.TimeUtils
import com.velvinex.commontestlib.bandwidth.BandwidthMeasurementResult
import io.ktor.client.HttpClient
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.*
import kotlinx.coroutines.selects.select

/**
 * Returns Success when all workers have ended and at least one request succeeded, or when the stop
 * timeout fires first; returns Fail when no request succeeded or the early rate check falls below
 * startThreshold.
 */
suspend fun ulMultithreadMeasure(
    httpClient: HttpClient,
    url: String,
    uploadFileSizeBytes: Int,
    startTimeout: Int,
    startThreshold: Int,
    stopTimeoutMills: Int,
    minChunkSizeBytes: Int,
    maxChunkSizeBytes: Int,
    onSpeedChanged: ((Long) -> Unit)
): BandwidthMeasurementResult {
    // A separate scope lets the workers be cancelled as a group once a finish reason is chosen; at
    // most five of them run in parallel.
    val uploadMultiThreadScope =
        CoroutineScope(Dispatchers.Default.limitedParallelism(5))
    Log.d("MT UL: max buf size: $maxChunkSizeBytes")
    Log.d("MT UL: full size: $uploadFileSizeBytes")
    val allUploadedBytes = AtomicLong(0)
    val ulTimeMills = TimeUtils.currentTimeMills
    // Shared budget that workers claim chunks from; it can go negative when several claim at once,
    // which is why each worker rebuilds the value it saw before its claim.
    val uploadFileSizeBytesLeft = AtomicLong(uploadFileSizeBytes.toLong())
    val uploadDeferredList: ArrayList<Deferred<Boolean>> =
        ArrayList<Deferred<Boolean>>(5)
    var threadCounter = 0
    var hasExtendedLimitThread = false
    repeat(5) {
        var requestCounter = 0
        threadCounter++
        val localThreadCounter = threadCounter
        // Only the first worker gets true here, so it alone may grow its requests up to 2 MiB; the
        // others stop at 1 MiB.
        val isExtendedLimitThread = !hasExtendedLimitThread
        hasExtendedLimitThread = true

        val uploadDeferred = uploadMultiThreadScope.async {
            val listTransferFileDeferred = ArrayList<Boolean>()
            var uploadBufferSizeBytes = 32_768L
            while (true) {
                // The claim is one atomic subtraction, so two workers never get the same bytes.
                // Example: 40_000 left and a 32_768 buffer gives 7_232 after and 40_000 before, so
                // this request sends 32_768; the next claim sees 7_232 before and sends only that.
                val uploadFileSizeBytesLeftAfterRequest =
                    uploadFileSizeBytesLeft.addAndGet(-uploadBufferSizeBytes)
                val uploadFileSizeBytesCurrentLeft =
                    uploadFileSizeBytesLeftAfterRequest + uploadBufferSizeBytes
                // Another worker already took the rest of the budget, so this one stops.
                if (uploadFileSizeBytesCurrentLeft <= 0) {
                    break
                }

                val uploadCurrentDataSizeBytes = if (uploadFileSizeBytesCurrentLeft < uploadBufferSizeBytes) {
                    uploadFileSizeBytesCurrentLeft
                } else {
                    uploadBufferSizeBytes
                }

                val requestUploadTimeMills = TimeUtils.currentTimeMills

                Log.d("Th/Rq: $localThreadCounter/${++requestCounter} start. Size: $uploadCurrentDataSizeBytes")

                // Checks for cancellation before starting a request, so a finished test does not
                // begin new uploads.
                ensureActive()

                listTransferFileDeferred.add(
                    uploadRequest(
                        requestCounter,
                        localThreadCounter,
                        httpClient,
                        url,
                        uploadCurrentDataSizeBytes.toInt(),
                        minChunkSizeBytes,
                        maxChunkSizeBytes
                    ) {
                        // Receives byte counts from the upload, so the reporter and watcher see
                        // progress before the request returns.
                        allUploadedBytes.addAndGet(it.toLong())
                    }
                )

                ensureActive()

                val requestUploadDurationMills = TimeUtils.currentTimeMills - requestUploadTimeMills
                Log.d("Th/Rq: $localThreadCounter/$requestCounter end. Duration: $requestUploadDurationMills")
                // Zero or less after the claim means this request took the last bytes of the
                // budget.
                if (uploadFileSizeBytesLeftAfterRequest <= 0) {
                    break
                }

                // Подбираем размер следующего запроса по длительности предыдущего
                uploadBufferSizeBytes = when {
                    // Under 500 ms the size doubles, capped by the worker's limit and by what is
                    // left; 65_536 with 100_000 left becomes 100_000.
                    requestUploadDurationMills <= 500 -> {
                        val maxBufferSizeBytes = if (isExtendedLimitThread) {
                            2_097_152L
                        } else {
                            1_048_576L
                        }
                        min(uploadBufferSizeBytes * 2, min(maxBufferSizeBytes, uploadFileSizeBytesLeftAfterRequest))
                    }
                    // At 1 s or more the size halves, never below 32_768; it is not capped by the
                    // budget here, as the claim step trims the final request instead.
                    requestUploadDurationMills >= 1000 -> {
                        max(32_768L, uploadBufferSizeBytes / 2)
                    }
                    else -> {
                        // Between 500 and 1000 ms the size is kept, only trimmed to the remaining
                        // budget.
                        min(uploadBufferSizeBytes, uploadFileSizeBytesLeftAfterRequest)
                    }
                }
            }
            // A worker counts as successful if any of its requests returned true.
            listTransferFileDeferred.any { it }
        }

        uploadDeferredList.add(uploadDeferred)
    }

    // coroutineScope waits for all its children, so the reporter and watcher started inside must
    // be cancelled before it can return.
    return coroutineScope {
        val totalUploadResultDeferred = async {
            val allRequestsResults = uploadDeferredList.awaitAll()
            allRequestsResults.any { it }
        }

        val speedReporterDeferred = startSpeedReporter(allUploadedBytes, onSpeedChanged)
        val awaitingTimeoutsDeferred =
            startTimeoutsWatcher(stopTimeoutMills, startTimeout, allUploadedBytes, startThreshold)

        // The first to finish decides the reason: all workers done, or the watcher, which only
        // ever completes with a timeout reason.
        val result = select<TestFinishReason> {
            totalUploadResultDeferred.onAwait { allUploaded ->
                if (allUploaded) {
                    TestFinishReason.Success
                } else {
                    TestFinishReason.RequestException
                }
            }
            awaitingTimeoutsDeferred.onAwait {
                it
            }
        }

        // Stops uploads still running, as after a stop timeout, and the endless speed reporter.
        uploadMultiThreadScope.cancel()
        totalUploadResultDeferred.cancel()
        speedReporterDeferred.cancel()
        awaitingTimeoutsDeferred.cancel()

        val ulTimeMillsFinished = TimeUtils.currentTimeMills
        // Elapsed time is measured from before the workers started, so it includes setup and the
        // wait in select.
        val uploadTimeMillsInt = (ulTimeMillsFinished - ulTimeMills).toInt()
        getTestResult(result, allUploadedBytes, uploadTimeMillsInt)
    }
}

/**
 * A speed is reported for Success and StopTimeoutException alike, since a stop timeout still
 * leaves a usable byte count.
 */
fun CoroutineScope.getTestResult(
    reason: TestFinishReason,
    allUploadedBytes: AtomicLong,
    testDurationMills: Int
): BandwidthMeasurementResult {
    return when (reason) {
        TestFinishReason.Success,
        TestFinishReason.StopTimeoutException -> {
            // Bytes divided by seconds: 5_000_000 bytes over 2_500 ms gives 5_000_000 / 2.5 =
            // 2_000_000.
            val uploadSpeedKbS = runCatching { (allUploadedBytes.get() / (testDurationMills / 1000f)).toInt() }.getOrElse { 0 }
            Log.d(
                "SUCCESS $reason\n" +
                        "ulTimeMills=$testDurationMills\n" +
                        "uploadFileSizeBytes=${allUploadedBytes.get()}\n" +
                        "speedKbS=$uploadSpeedKbS"
            )
            BandwidthMeasurementResult.Success(
                testDurationMills,
                uploadSpeedKbS,
                allUploadedBytes.get()
            )
        }

        TestFinishReason.StartTimeoutException,
        TestFinishReason.RequestException -> {
            Log.d(
                "FAIL $reason\n" +
                        "ulTimeMills=$testDurationMills\n" +
                        "uploadFileSizeBytes=${allUploadedBytes.get()}\n"
            )
            BandwidthMeasurementResult.Fail
        }
    }
}

/**
 * Completes only on a timeout: StartTimeoutException if the early rate check fails, otherwise
 * StopTimeoutException once stopTimeoutMills pass.
 */
fun CoroutineScope.startTimeoutsWatcher(
    stopTimeoutMills: Int,
    startTimeout: Int,
    allUploadedBytes: AtomicLong,
    startThreshold: Int
): Deferred<TestFinishReason> {
    return async {
        coroutineScope {
            val awaitingStopTimeoutDeferred = async {
                delay(stopTimeoutMills.toLong())
                TestFinishReason.StopTimeoutException
            }

            val awaitingStartTimeoutDeferred = async {
                delay(startTimeout.toLong())
                // Bytes times eight over milliseconds is bits per millisecond, that is kbit/s;
                // 250_000 bytes after 2_000 ms gives 1_000, compared with startThreshold.
                val uploadSpeedKbits = (allUploadedBytes.get() * 8) / startTimeout
                when {
                    uploadSpeedKbits < startThreshold -> TestFinishReason.StartTimeoutException
                    else -> null
                }
            }

            select<TestFinishReason> {
                awaitingStopTimeoutDeferred.onAwait {
                    awaitingStartTimeoutDeferred.cancel()
                    it
                }
                awaitingStartTimeoutDeferred.onAwait { timeoutReason ->
                    if (timeoutReason != null) {
                        awaitingStopTimeoutDeferred.cancel()
                        timeoutReason
                    } else {
                        // The start check passed, so the result is whatever the stop timer yields.
                        awaitingStopTimeoutDeferred.await()
                    }
                }
            }
        }
    }
}

/**
 * Never completes on its own and runs until the caller cancels it.
 */
fun CoroutineScope.startSpeedReporter(
    allUploadedBytes: AtomicLong,
    onSpeedChanged: ((Long) -> Unit)
): Deferred<Unit> {
    return async {
        var prevUploadedBytes = allUploadedBytes.get()
        var prevTimeMills = TimeUtils.currentTimeMills
        val maxSpeeds = ArrayDeque<Long>(3)

        var lastBytesPerSecond = 0.0

        while (true) {
            ensureActive()

            delay(200L)
            val currentTimeMills = TimeUtils.currentTimeMills
            val currentUploadedBytes = allUploadedBytes.get()

            val uploadedDiff = currentUploadedBytes - prevUploadedBytes
            val timeDiff = currentTimeMills - prevTimeMills

            // The baseline moves on even for skipped samples, so a skipped interval is not folded
            // into the next one.
            prevTimeMills = currentTimeMills
            prevUploadedBytes = currentUploadedBytes

            if (timeDiff <= 0) {
                continue
            }

            val currentBytesPerSecond = (uploadedDiff / timeDiff.toDouble()) * 1000.0

            // Не учитываем медленные подключения (для вычисления "пиковой" скорости)
            if (currentBytesPerSecond < 1_000) {
                continue
            }

            // Exponential smoothing with weight 0.25 on the new sample, seeded by the first
            // accepted one: from 1_000_000, a sample of 2_000_000 gives 1_250_000.
            val smoothedBytesPerSecond = if (lastBytesPerSecond == 0.0) {
                currentBytesPerSecond
            } else {
                lastBytesPerSecond + (currentBytesPerSecond - lastBytesPerSecond) * 0.25
            }
            val finalBytesPerSecond = smoothedBytesPerSecond.toLong()

            lastBytesPerSecond = smoothedBytesPerSecond

            // Keeps the last three smoothed values; the reported figure is their maximum,
            // converted to bits per second.
            maxSpeeds.addLast(finalBytesPerSecond)
            if (maxSpeeds.size > 3) {
                maxSpeeds.removeFirst()
            }

            val maxSpeedBytes = maxSpeeds.maxOrNull()
            if (maxSpeedBytes != null) {
                val realSpeedBitsPerSecond = maxSpeedBytes * 8
                onSpeedChanged.invoke(realSpeedBitsPerSecond)
                Log.d("speed changed: ${(realSpeedBitsPerSecond / 1000).formatWithDot()} kbit/s")
                ensureActive()
            }
        }
    }
}

/**
 * Inserts a dot every three digits from the right, so 1234567 becomes "1.234.567".
 */
fun Long.formatWithDot(): String {
    return this.toString()
        .reversed()
        .chunked(3)
        .joinToString(".")
        .reversed()
}
