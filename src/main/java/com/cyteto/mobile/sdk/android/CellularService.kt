/*
 * A static, Java-callable entry point that unregisters through the NetworkManager for this context
 * and returns its result.
 */
package com.cyteto.mobile.sdk.android

import android.content.Context
import androidx.annotation.Keep

@Keep
class CellularService {
     companion object {
         @JvmStatic
         fun unregisterNetwork(context: Context): Boolean {
             return NetworkManager.Companion.getInstance(context).unregister()
         }
    }
}
