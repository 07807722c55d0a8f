/*
 * Reports whether the user has app notifications enabled, asking NotificationManagerCompat again
 * on each call.
 */
package com.syverix.core.providers

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

class NotificationProvider @Inject constructor(private val context: Context) {

    fun arePushEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
