/*
 * Measures how reachable a list of endpoints is and how long they take to answer, by timing HTTP
 * HEAD requests sent through one shared Ktor client. measure first records every endpoint as
 * failed. It then runs measureRTT for up to three endpoints at a time and waits for each batch to
 * finish before starting the next, replacing an endpoint's failed entry when its result arrives.
 * measureRTT times a fixed number of requests under one overall timeout and derives average RTT,
 * jitter from calculateJitter, and a loss percentage.
 */
package com.velvinex.commontestlib.availability

import com.velvinex.commontestlib.round
import io.ktor.client.HttpClient
import io.ktor.client.request.head
import kotlin.math.abs
import kotlin.time.Clock
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import unnamed.getHttpEngine

class HttpPingMeasurerMp {
    /**
     * One client serves every concurrent measurement, across all batches and calls to measure.
     */
    val httpClient = HttpClient(getHttpEngine()) {
    }
    /**
     * With one request per endpoint, packet loss can only be 0.0 or 100.0.
     */
    private val iterations = 1
    /**
     * The pause follows every request, including the last, so it uses up part of maxTimeout.
     */
    private val delayBetweenTests = 100L

    suspend fun measure(
        endpoints: List<String>,
        maxTimeout: Long,
        onEndpointResult: ((HostAvailabilityResultMp) -> Unit)? = null,
    ): List<HostAvailabilityResultMp> {
        // Every endpoint starts as failed until its measurement completes
        val results = endpoints.associateWith { ep ->
            HostAvailabilityResultMp(
                host = ep,
                availability = HostAvailabilityMp.FAIL,
                rttList = emptyList<Long>(),
                averageRtt = 0,
                jitter = 0,
                packetLossRate = 100.0
            )
        }.toMutableMap()

        // measure returns only after every batch finishes. If the callback throws, the scope
        // cancels the other jobs and measure rethrows.
        coroutineScope {
            // Endpoints are measured concurrently in batches of three
            endpoints.chunked(3).forEach { chunk ->
                chunk.map { endpoint ->
                    async {
                        val result = measureRTT(endpoint, maxTimeout)
                        // The callback runs inside each concurrent job, so up to three calls can
                        // overlap, and it runs before the map is updated.
                        onEndpointResult?.invoke(result)
                        // If the scope is already cancelled, this stops the job before it writes a
                        // result.
                        ensureActive()
                        results[endpoint] = result
                    }
                }.awaitAll()
            }
        }

        // associateWith keeps the input order and keys entries by endpoint string, so a duplicate
        // endpoint gives only one entry, and the last write to it wins.
        return results.values.toList()
    }


    private suspend fun measureRTT(
        endpoint: String,
        maxTimeout: Long,
    ): HostAvailabilityResultMp {
        return coroutineScope {
            val deferred = async {
                runCatching {
                    // One timeout covers all iterations together with their pauses. If it expires,
                    // the fold below turns it into FAIL, while any other escaping exception
                    // becomes ERROR.
                    withTimeout(maxTimeout) {
                        val rttList = mutableListOf<Long>()
                        var reqFailed = 0

                        repeat(iterations) {
                            val start = Clock.System.now().toEpochMilliseconds()
                            try {
                                // Endpoints without an "http://" or "https://" scheme default to
                                // HTTPS.
                                val url = if (endpoint.startsWith("http://") || endpoint.startsWith("https://")) endpoint else "https://$endpoint"
                                // The sample is the time from just before the request until head
                                // returns. An exception counts as a lost request instead.
                                httpClient.head(url)
                                rttList += Clock.System.now().toEpochMilliseconds() - start
                            } catch (e: Exception) {
                                reqFailed++
                            }
                            delay(delayBetweenTests)
                        }

                        // When no request succeeds the average is NaN, and NaN.toLong() gives an
                        // averageRtt of 0.
                        val averageRtt = rttList.average()
                        val jitter = calculateJitter(rttList)
                        val packetLoss = if (iterations > 0) {
                            // Loss is a percentage rounded to two places, e.g. 1 failed of 1
                            // gives 100.0, as on the failure paths.
                            (reqFailed.toDouble() / iterations.toDouble() * 100).round(2)
                        } else {
                            0.0
                        }

                        // SUCCESS needs at least one answered request. If every request failed
                        // without the timeout firing, the result is ERROR.
                        HostAvailabilityResultMp(
                            host = endpoint,
                            availability = if (rttList.isNotEmpty()) HostAvailabilityMp.SUCCESS else HostAvailabilityMp.ERROR,
                            rttList = rttList,
                            averageRtt = averageRtt.toLong(),
                            jitter = jitter,
                            packetLossRate = packetLoss
                        )
                    }
                }.fold(
                    onSuccess = { it },
                    onFailure = {
                        when (it) {
                            is TimeoutCancellationException ->
                                HostAvailabilityResultMp(
                                    host = endpoint,
                                    availability = HostAvailabilityMp.FAIL,
                                    rttList = emptyList(),
                                    averageRtt = 0,
                                    jitter = 0,
                                    packetLossRate = 100.0
                                )

                            else ->
                                HostAvailabilityResultMp(
                                    host = endpoint,
                                    availability = HostAvailabilityMp.ERROR,
                                    rttList = emptyList(),
                                    averageRtt = 0,
                                    jitter = 0,
                                    packetLossRate = 100.0
                                )
                        }
                    }
                )
            }

            deferred.await()
        }
    }

    private fun calculateJitter(rttList: List<Long>): Long {
        // With fewer than two samples, such as the single default iteration, jitter is 0.
        if (rttList.size < 2) return 0

        var sum = 0L
        for (i in 1 until rttList.size) {
            sum += abs(rttList[i] - rttList[i - 1])
        }
        // This is the mean absolute difference between consecutive samples, using integer
        // division. For example, [10, 30, 20] gives (20 + 10) / 2 = 15.
        return sum / (rttList.size - 1)
    }
}
