/*
 * Handles system broadcasts. A shutdown is only logged. Any other action counts as a boot: the
 * device's current manufacturer, model and OS release are compared with the device info
 * PrefManager last saved, and DeviceInfoUploadWorker starts when any of them differs. In both
 * cases the cached server time is cleared afterwards.
 */
package tj.somon.somontj.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.gson.Gson
import com.syverix.core.network.providers.ServerTimeProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.workers.DeviceInfoUploadWorker

@AndroidEntryPoint
class BootOrShutdownReceiver : Hilt_BootOrShutdownReceiver() {

    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Every action other than ACTION_SHUTDOWN goes through the boot branch.
        if (intent.action == Intent.ACTION_SHUTDOWN) {
            Timber.w("Устройство выключается")
        } else {
            Timber.w("Загрузка устройства завершена")
            checkOsChanges(context)
        }

        // Runs after both branches, so every broadcast clears the cached server time.
        serverTimeProvider.clear()
    }

    fun checkOsChanges(aContext: Context) {
        val prefManager = PrefManager(aContext, Gson())
        val lastDeviceInfo = prefManager.deviceInfo
        val lastOsManufacturer = lastDeviceInfo.manufacturer
        val lastOsModel = lastDeviceInfo.model
        val lastOsVersion = lastDeviceInfo.os

        // A difference in any one of the three values, such as a new OS release, is enough to
        // upload the device info.
        val isChanged = !(Build.MANUFACTURER == lastOsManufacturer
                && Build.MODEL == lastOsModel
                && Build.VERSION.RELEASE == lastOsVersion)

        if (isChanged) {
            DeviceInfoUploadWorker.startNow()
        }
    }
}
