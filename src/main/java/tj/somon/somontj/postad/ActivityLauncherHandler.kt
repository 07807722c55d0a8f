/*
 * Lets launcher helpers register activity-result callbacks through an implementer and report each
 * outcome back to it, either as success with an Intent or as cancel.
 */
package tj.somon.somontj.postad

import android.content.Intent

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

interface ActivityLauncherHandler {
    fun handleSuccessResult(data: Intent)
    fun handleCancelResult()
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>
}
