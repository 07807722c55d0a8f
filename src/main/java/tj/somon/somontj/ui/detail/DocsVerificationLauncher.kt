package tj.somon.somontj.ui.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the documents verification page; when it comes back with a result, the returned data is
 * the link of the contract to open. Coming back without a result gives no link.
 */
class DocsVerificationLauncher(private val context: Context) : ActivityResultContract<Intent, Result<String?>>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Result<String?> =
        Result.success(if (resultCode == Activity.RESULT_OK) intent?.dataString else null)
}
