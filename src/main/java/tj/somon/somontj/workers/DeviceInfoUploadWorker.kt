/*
 * Uploads device info in the background. doWork blocks until the interactor finishes. A returned
 * error or any thrown exception leads to a retry with linear 30-second backoff, and success ends
 * the work. startNow enqueues one unique run that waits for a connected network.
 */
package tj.somon.somontj.workers

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.model.interactor.launch.DeviceInteractor

/**
 * This constructor takes an extra interactor argument, so it needs a custom WorkerFactory because
 * the default factory cannot build it.
 */
class DeviceInfoUploadWorker(context: Context, workerParams: WorkerParameters,
                             private val deviceInteractor: DeviceInteractor) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = uploadDeviceInfo()

    fun uploadDeviceInfo(): Result {
        return try {
            // A non-null result is the upload's error; null means the upload finished.
            val error: Throwable? = deviceInteractor.uploadDeviceInfo().blockingGet()
            when {
                error != null -> {
                    Timber.e(error, "DeviceInfo uploading error")
                    Result.retry()
                }
                else -> {
                    Result.success()
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            return Result.retry()
        }
    }

    companion object {

        fun startNow() {
            Timber.v("DeviceInfoUploadJobService::startNow")

            WorkManager
                    .getInstance(Application.instance)
                    .enqueueUniqueWork(
                            "DeviceInfoUploadJobService.immediate",
                            ExistingWorkPolicy.KEEP,
                            OneTimeWorkRequestBuilder<DeviceInfoUploadWorker>()
                                    .setBackoffCriteria(BackoffPolicy.LINEAR, 30_000, TimeUnit.MILLISECONDS)
                                    .setConstraints(Constraints.Builder()
                                            .setRequiredNetworkType(NetworkType.CONNECTED)
                                            .build())
                                    .build())
        }
    }
}
