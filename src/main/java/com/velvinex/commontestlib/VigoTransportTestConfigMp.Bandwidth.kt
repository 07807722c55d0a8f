/*
 * Holds bandwidth-test settings in the immutable data class Bandwidth, which is nested in
 * VigoTransportTestConfigMp, so each instance gets generated equality, copy and toString.
 */
package com.velvinex.commontestlib

/**
 * As shown, this outer class only groups Bandwidth by name.
 */
class VigoTransportTestConfigMp {
/**
 * Timeouts are Long and the other limits are Int. Separate IP and host lists are kept for download
 * and upload, for both reference and service targets.
 */
data class Bandwidth(
    val active_app_timeout: Long,
    val inactive_app_timeout: Long,
    val start_delay: Int,
    val ul_max_bytes: Int,
    val start_timeout: Int,
    val start_threshold: Int,
    val stop_timeout: Int,
    val dl_reference_ip_tp: List<String>,
    val dl_reference_host_tp: List<String>,
    val ul_reference_ip_tp: List<String>,
    val ul_reference_host_tp: List<String>,
    val dl_service_ip_tp: List<String>,
    val dl_service_host_tp: List<String>,
    val ul_service_ip_tp: List<String>,
    val ul_service_host_tp: List<String>,
    val disabled_technologies: List<String>
)
}
