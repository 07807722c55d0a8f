/*
 * Makes sure a device record exists locally and then pushes it to the server, and forwards
 * push-token registration and removal. Both upload paths end in updateDeviceInfo, and when no
 * stored id exists uploadDeviceInfo first runs validateDeviceInfo so the record is fetched and
 * saved before it is read. Every network call is subscribed on the io scheduler.
 */
package tj.somon.somontj.model.interactor.launch

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.repository.device.DeviceInfoRepository
import tj.somon.somontj.model.repository.device.PushRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.utils.RxUtils

class DeviceInteractor @Inject constructor(
    private val schedulers: SchedulersProvider,
    private val deviceRepository: DeviceInfoRepository,
    private val pushRepository: PushRepository,
    private val prefManager: PrefManager
) {

    fun validateDeviceInfo(): Completable {
        val deviceId = prefManager.deviceInfo.id
        // An empty or null stored id counts as no device. In that case the info is fetched from
        // the repository with a retry policy, required to yield exactly one item, and saved
        // locally.
        val deviceInfo = if (!deviceId.isNullOrEmpty()) Completable.complete()
        else {
            ErrorHandling.addBreadcrumb("No device")
            deviceRepository.deviceInfo()
                    .retryWhen { RxUtils.retryCount(it, 10, 1, TimeUnit.SECONDS) }
                    .subscribeOn(schedulers.io())
                    .singleOrError()
                    .flatMap { deviceRepository.addLocalDeviceInfo(it) }
                    .ignoreElement()
        }
        // The chain completes on the ui scheduler, so callers of validateDeviceInfo get their
        // completion on the ui thread.
        return deviceInfo
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }

    fun uploadDeviceInfo(): Completable {
        val hasDevice = !prefManager.deviceInfo.id.isNullOrEmpty()
        return if (hasDevice) {
            updateDeviceInfo()
        } else {
            // Wrapping the call in a CompletableSource defers updateDeviceInfo() until validation
            // has completed. A direct andThen(updateDeviceInfo()) would read
            // prefManager.deviceInfo before the new record was saved.
            validateDeviceInfo().andThen(CompletableSource { updateDeviceInfo().subscribe(it) })
        }
    }

    fun updateDeviceInfo(): Completable {
        // Single.just reads prefManager.deviceInfo when this method is called, not when the result
        // is subscribed.
        val upload = Single
            .just(prefManager.deviceInfo)
            .flatMapCompletable { deviceRepository.uploadDevice(it) }
        return upload.subscribeOn(schedulers.io())
    }

    fun removePushToken(): Single<ResponseBody> {
        return pushRepository.removePushToken().subscribeOn(schedulers.io())
    }

    fun sendPushToken(): Single<Response<ResponseBody>> {
        return pushRepository.sendPushToken().subscribeOn(schedulers.io())
    }
}
