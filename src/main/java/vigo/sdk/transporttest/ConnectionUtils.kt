package vigo.sdk.transporttest

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthNr
import android.telephony.TelephonyManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import vigo.sdk.config

/**
 * Network facts the transport test and its triggers need, read from the SDK's context.
 */
class ConnectionUtils {
    companion object {
        /** The latest NR signal strength the cell info extractor wrote. */
        var nrSignal: CellSignalStrengthNr? = null

        private val telephonyManager: TelephonyManager?
            get() = config.context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        /** MCC+MNC of the registered network, or null without telephony. */
        fun getNetworkOperator(): String? = telephonyManager?.networkOperator

        /** MCC+MNC of the SIM's operator, or null without telephony. */
        fun getSimOperator(): String? = telephonyManager?.simOperator

        /**
         * The technology of the active connection, as the configs' disabled_technologies name it:
         * "wifi", "ethernet", "2g", "3g", "4g", "5g", "cellular" (generation unknown) or "none".
         */
        fun getNetworkTypeString(ctx: Context): String {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val caps = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    // Reading the data network type needs READ_PHONE_STATE from API 30 on.
                    val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    when (runCatching { tm?.dataNetworkType }.getOrNull()) {
                        TelephonyManager.NETWORK_TYPE_NR -> "5g"
                        TelephonyManager.NETWORK_TYPE_LTE -> "4g"
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3g"
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_GSM -> "2g"
                        else -> "cellular"
                    }
                }
                else -> "none"
            }
        }

        /**
         * Whether a VPN carries the default network, emitted on every change; emits nothing
         * before the SDK has a context.
         */
        fun isVpnActiveFlow(): Flow<Boolean> = callbackFlow {
            val cm = config.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                    trySend(caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                }

                override fun onLost(network: Network) {
                    trySend(false)
                }
            }
            // Needs ACCESS_NETWORK_STATE; without it the flow just stays silent.
            runCatching { cm?.registerDefaultNetworkCallback(callback) }
            awaitClose { runCatching { cm?.unregisterNetworkCallback(callback) } }
        }.distinctUntilChanged()

        /** The cell identity of a cell info, or -1 for an unknown kind. */
        fun getCellId(info: CellInfo): Long = when {
            info is CellInfoGsm -> info.cellIdentity.cid.toLong()
            info is CellInfoWcdma -> info.cellIdentity.cid.toLong()
            info is CellInfoLte -> info.cellIdentity.ci.toLong()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr -> (info.cellIdentity as CellIdentityNr).nci
            else -> -1L
        }
    }
}
