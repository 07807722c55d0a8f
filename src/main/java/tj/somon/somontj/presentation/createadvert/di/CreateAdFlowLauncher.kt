/*
 * Starts the create-ad flow, either directly from a Context or through a caller's
 * ActivityResultLauncher of Intent.
 */
package tj.somon.somontj.presentation.createadvert.di

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface CreateAdFlowLauncher {
    fun startFlow(context: Context)
    fun startFlow(context: Context, launcher: ActivityResultLauncher<Intent>)
}
