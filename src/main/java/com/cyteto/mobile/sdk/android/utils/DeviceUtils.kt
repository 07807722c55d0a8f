package com.cyteto.mobile.sdk.android.utils

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Facts about the device's SIM.
 */
class DeviceUtils private constructor(private val context: Context) {

    /** MCC and MNC of the active SIM's operator; both "" when unknown. */
    data class SimOperator(val mcc: String, val mnc: String)

    fun activeSimOperator(): SimOperator {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val operator = runCatching { tm?.simOperator }.getOrNull().orEmpty()
        return if (operator.length >= 5) SimOperator(operator.substring(0, 3), operator.substring(3)) else SimOperator("", "")
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): DeviceUtils = DeviceUtils(context.applicationContext ?: context)
    }
}
