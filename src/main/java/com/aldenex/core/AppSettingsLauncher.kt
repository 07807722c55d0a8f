/*
 * Contract that gives an implementation a caller-registered Intent launcher to start an activity
 * with.
 */
package com.aldenex.core

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface AppSettingsLauncher {
    fun launch(launcher: ActivityResultLauncher<Intent>)
}
