package com.velvinex.transporttest

import android.content.Context
import android.net.ConnectivityManager

/**
 * Finds the DNS servers of the device's active network.
 */
class DnsServersDetector(private val context: Context?) {
    /** The servers' addresses; empty when there is no context or no active network. */
    fun getServers(): Array<String> = runCatching {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val network = cm?.activeNetwork ?: return emptyArray()
        cm.getLinkProperties(network)?.dnsServers.orEmpty().mapNotNull { it.hostAddress }.toTypedArray()
    }.getOrDefault(emptyArray())
}
