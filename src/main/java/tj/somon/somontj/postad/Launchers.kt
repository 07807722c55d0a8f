/*
 * Registers a start-activity-for-result launcher on the handler. A result counts as success only
 * when the code is RESULT_OK and an Intent came back; any other result is reported as cancel.
 */
package tj.somon.somontj.postad

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

fun ActivityLauncherHandler.launcher(): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            handleSuccessResult(data)
        } else {
            handleCancelResult()
        }
    }
}
