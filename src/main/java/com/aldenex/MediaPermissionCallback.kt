package com.aldenex

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Requests a set of media or camera permissions and reports true only when every one of them is
 * granted; a cancelled request reports false.
 */
class MediaPermissionCallback : ActivityResultContract<Array<String>, Boolean>() {

    private val request = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String>): Intent =
        request.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Boolean>? =
        request.getSynchronousResult(context, input)?.let { SynchronousResult(it.value.allGranted()) }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        request.parseResult(resultCode, intent).allGranted()

    private fun Map<String, Boolean>.allGranted() = isNotEmpty() && values.all { it }
}
