package tj.somon.somontj.model.system

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.aldenex.core.AppSettingsLauncher
import com.syverix.bazaraki.BuildConfig
import javax.inject.Inject

/** Opens the system settings page of this app, e.g. to grant a refused permission. */
class AppSettingsLauncherImpl @Inject constructor() : AppSettingsLauncher {

    override fun launch(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", BuildConfig.APPLICATION_ID, null))
        )
    }
}
