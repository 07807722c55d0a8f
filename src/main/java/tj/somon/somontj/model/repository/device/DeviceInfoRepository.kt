/*
 * Keeps the device record stored in the preferences manager in step with the device API. Loading
 * saves each emitted record to preferences. Adding fills in device, app and user fields and then
 * starts the upload worker. Uploading sends the filled-in record under its id, retries through
 * retryWhen, and stores the server's reply. The fill-in helper also writes preferences, so every
 * path updates the stored record.
 */
package tj.somon.somontj.model.repository.device

import android.content.Context
import android.os.Build
import android.util.Log
import com.syverix.core.network.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toCompletable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.devicekey.DeviceApiService
import tj.somon.somontj.utils.Networks
import tj.somon.somontj.utils.RxUtils
import tj.somon.somontj.workers.DeviceInfoUploadWorker

class DeviceInfoRepository @Inject constructor(
    private val context: Context,
    private val api: DeviceApiService,
    private val prefManager: PrefManager
) {

    fun deviceInfo(): Observable<DeviceInfo> = api
        .loadDeviceInfo()
        .doOnNext { prefManager.deviceInfo = it }

    /**
     * The fill-in runs only on subscription, and the upload worker starts only after it succeeds.
     */
    fun addLocalDeviceInfo(deviceInfo: DeviceInfo): Single<DeviceInfo> = Single
        .fromCallable { extendDeviceInfo(deviceInfo) }
        .doOnSuccess { DeviceInfoUploadWorker.startNow() }

    /**
     * extendDeviceInfo runs, and writes preferences, as soon as this method is called, before
     * anyone subscribes. A null id is sent as an empty string. singleOrError fails unless the
     * stream emits exactly one item.
     */
    fun uploadDevice(deviceInfo: DeviceInfo): Completable = api
        .updateDeviceInfo(deviceInfo.id.orEmpty(), extendDeviceInfo(deviceInfo))
        .retryWhen { RxUtils.retryCount(it, 10, 1, TimeUnit.SECONDS) }
        .singleOrError()
        .flatMapCompletable { info -> { prefManager.deviceInfo = info }.toCompletable() }

    private fun extendDeviceInfo(deviceInfo: DeviceInfo): DeviceInfo {
        val local_ip = Networks.getLocalIpAddress(context)
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val os = "Android"
        val os_version = Build.VERSION.RELEASE
        val token = prefManager.pushToken()
        val phone = prefManager.phone()
        val user_id = prefManager.user()
        val ab_id = prefManager.getMaestroUuid()

        // If the package lookup fails, the error is logged and the app version is left null, so
        // the rest of the fill-in still goes ahead.
        val pInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            Log.e("DeviceRepository", "getDeviceInfo: " + e.message)
            null
        }
        val version = pInfo?.versionName

        // copy keeps the id and every field not listed here. The result is saved to preferences
        // before it is returned.
        return deviceInfo.copy(
            user = user_id,
            maestroUuid = ab_id,
            pushToken = token,
            ip = local_ip,
            platform = os,
            manufacturer = manufacturer,
            model = model,
            os = os_version,
            app = version,
            phone = phone
        ).also { prefManager.deviceInfo = it }
    }
}
