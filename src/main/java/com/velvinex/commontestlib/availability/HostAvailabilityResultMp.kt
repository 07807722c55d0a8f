/*
 * A serialisable result of one host check: its availability, RTT samples, average RTT, jitter and
 * packet-loss rate.
 */
package com.velvinex.commontestlib.availability

import kotlinx.serialization.Serializable

/**
 * For this to compile, HostAvailabilityMp must also be serialisable.
 */
@Serializable
data class HostAvailabilityResultMp(
    val host: String,
    val availability: HostAvailabilityMp,
    val rttList: List<Long>,
    val averageRtt: Long,
    val jitter: Long,
    val packetLossRate: Double
)
