package com.cyteto.mobile.sdk.android

import android.content.Context
import android.net.ConnectivityManager

/**
 * The cellular network the authorization requests go through: NetworkDns resolves on it and the
 * process may be bound to it.
 */
class NetworkManager private constructor(private val context: Context) {
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Releases the cellular network: the request callback, the process binding and NetworkDns's
     * network. True when a network request was held.
     */
    fun unregister(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        NetworkDns.getInstance().setNetwork(null)
        runCatching { cm.bindProcessToNetwork(null) }
        val callback = networkCallback ?: return false
        networkCallback = null
        return runCatching { cm.unregisterNetworkCallback(callback) }.isSuccess
    }

    companion object {
        @Volatile
        private var instance: NetworkManager? = null

        fun getInstance(context: Context): NetworkManager =
            instance ?: synchronized(this) { instance ?: NetworkManager(context.applicationContext ?: context).also { instance = it } }
    }
}
