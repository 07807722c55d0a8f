/*
 * Sends and removes the push token and keeps device info in step between the server, PrefManager
 * and this device. deviceInfo caches each server emission in preferences. addLocalDeviceInfo fills
 * in local fields, saves the object and starts DeviceInfoUploadWorker. uploadDeviceInfo sends the
 * object with retries and saves the server's reply.
 */
package tj.somon.somontj.model.repository.device

import android.content.Context
import android.os.Build

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toCompletable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

import com.syverix.core.network.DeviceInfo
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.Token
import tj.somon.somontj.utils.Networks
import tj.somon.somontj.utils.RxUtils
import tj.somon.somontj.workers.DeviceInfoUploadWorker

class DeviceRepository @Inject constructor(
    private val context: Context,
    private val api: ApiService,
    private val prefManager: PrefManager
) {

    /**
     * The token is read from PrefManager when this method is called, not when the returned Single
     * is subscribed.
     */
    fun removePushToken(): Single<ResponseBody> = api.deleteToken(Token(prefManager.pushToken()))

    fun sendPushToken(): Single<Response<ResponseBody>> =
        api.sendPushToken(Token(prefManager.pushToken()))

    fun deviceInfo(): Observable<DeviceInfo> {
        return api.getDeviceInfo().doOnNext { prefManager.deviceInfo = it }
    }

    fun addLocalDeviceInfo(deviceInfo: DeviceInfo): Single<DeviceInfo> =
        Single.fromCallable {
            deviceInfo.apply {
                platform = "Android"
                ip = Networks.getLocalIpAddress(context)
                manufacturer = Build.MANUFACTURER
                model = Build.MODEL
                os = Build.VERSION.RELEASE
                pushToken = prefManager.pushToken()
                phone = prefManager.phone()
                user = prefManager.user()

                try {
                    val packageInfo = context.packageManager
                        .getPackageInfo(context.packageName, 0)
                    app = packageInfo?.versionName
                } catch (e: Exception) {
                    // the app version stays unset if the package info can't be read
                }
            }
            // This is saved before doOnSuccess runs, so preferences already hold the filled-in
            // object when the upload worker is started.
            prefManager.deviceInfo = deviceInfo
            deviceInfo
        }.doOnSuccess {
            DeviceInfoUploadWorker.startNow()
        }

    /**
     * A missing id is sent as an empty string. Errors are handed to RxUtils.retryCount with 10 and
     * one second. singleOrError fails unless exactly one item arrives, and the reply is stored
     * only when the Completable runs.
     */
    fun uploadDeviceInfo(deviceInfo: DeviceInfo): Completable =
        api.updateDeviceInfoRx(deviceInfo.id ?: "", deviceInfo)
            .retryWhen { aThrowableObservable ->
                RxUtils.retryCount(aThrowableObservable, 10, 1, TimeUnit.SECONDS)
            }
            .singleOrError()
            .flatMapCompletable { info -> { prefManager.deviceInfo = info }.toCompletable() }
}
