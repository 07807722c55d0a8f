/*
 * Schedules and runs a one-shot background job that sends the device's push token to the server.
 * Callers use startNow with a fresh token or resendToken to reuse the stored one. Both build a
 * request that needs a network connection and enqueue it under a single unique name, so a newer
 * request replaces a pending one. When the worker runs it picks the token and checks the
 * PrefManager flags. It then stores the token in AppSettings, starts DeviceInfoUploadWorker,
 * blocks on the interactor's send call and records the outcome in isTokenSent.
 */
package tj.somon.somontj.cloudMessaging

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.time.Duration
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.workers.DeviceInfoUploadWorker

/**
 * WorkManager's default factory only builds workers with a (Context, WorkerParameters)
 * constructor, so the two extra dependencies here need a custom WorkerFactory to supply them.
 */
class PushTokenUploadWorker(
    context: Context,
    workerParams: WorkerParameters,
    val prefManager: PrefManager,
    val deviceInteractor: DeviceInteractor
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return uploadToken()
    }

    /**
     * Outcome mapping: a missing token fails with no retry, while disabled sending or an
     * already-sent token succeeds. An unsuccessful response or any exception asks for a retry, and
     * a completed send succeeds. blockingGet holds the worker's thread until the send finishes.
     */
    fun uploadToken(): Result {
        Timber.v("PushTokenUploadJobService::uploadToken")
        // This token comes from startNow, and a resend overwrites it with the stored preference
        // value.
        var pushToken = inputData.getString(EXTRA_PUSH_TOKEN)
        if (inputData.getBoolean(EXTRA_RESEND_TOKEN, false)) {
            pushToken = prefManager.pushToken()
        }
        // A resend with nothing stored ends here as a permanent failure.
        if (pushToken.isNullOrEmpty()) {
            Timber.v("Token is empty")
            return Result.failure()
        }
        // Returns success rather than failure so WorkManager does not retry or mark the job
        // failed.
        if (!prefManager.isTokenSendingAllowed) {
            Timber.v("Token sending is not allowed")
            return Result.success()
        }
        try {
            // A resend never counts as the same token, so it always reaches the server.
            val isTokenSame = !inputData.getBoolean(EXTRA_RESEND_TOKEN, false) &&
                pushToken == prefManager.pushToken()
            // This skips the upload only when this is not a resend, the stored token matches and
            // it was already confirmed as sent.
            if (prefManager.isTokenSent && isTokenSame) {
                return Result.success()
            }

            // Stored before the send call, which takes no token argument.
            AppSettings.setPushToken(pushToken)

            // Started before the send, whatever the send's outcome.
            DeviceInfoUploadWorker.startNow()

            val response = deviceInteractor
                .sendPushToken()
                .blockingGet()
            // isTokenSent is left unchanged, and WorkManager reruns the job with its backoff.
            if (!response.isSuccessful) {
                return Result.retry()
            }

            Timber.v("Firebase Token was sent to server successfully: %s", pushToken)
            prefManager.isTokenSent = true
        } catch (e: Exception) {
            Timber.e(e, "Failed to send pushToken")
            // Clearing the flag means the next run with this token will not be skipped by the
            // check above.
            prefManager.isTokenSent = false
            return Result.retry()
        }
        Timber.v("PushTokenUploadJobService::uploadToken completed")
        return Result.success()
    }

    companion object {
        private const val EXTRA_PUSH_TOKEN = "com.syverix.bazaraki." + "EXTRA_PUSH_TOKEN"
        private const val EXTRA_RESEND_TOKEN = "com.syverix.bazaraki." + "EXTRA_RESEND_TOKEN"
        /**
         * Shared by both entry points, so startNow and resendToken replace each other's pending
         * requests.
         */
        private const val IMMEDIATE_JOB_NAME = "PushTokenUploadJobService.immediate"

        @JvmStatic
        @JvmOverloads
        fun startNow(pushToken: String, delay: Duration? = null) {
            Timber.v("PushTokenUploadWorker::startNow")
            startWorker(workDataOf(EXTRA_PUSH_TOKEN to pushToken), delay)
            Timber.v("Scheduled PushTokenUploadWorker")
        }

        @JvmStatic
        @JvmOverloads
        fun resendToken(delay: Duration? = null) {
            Timber.v("PushTokenUploadWorker:resendToken")
            startWorker(workDataOf(EXTRA_RESEND_TOKEN to true), delay)
            Timber.v("Scheduled PushTokenUploadWorker")
        }

        /**
         * REPLACE cancels any unfinished work with the same name. For example, calling startNow
         * and then resendToken before the first job runs leaves only the resend.
         * Application.instance is used so callers need no Context.
         */
        fun startWorker(data: Data, delay: Duration?) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val builder = OneTimeWorkRequest.Builder(PushTokenUploadWorker::class.java)
                .setInputData(data)
                .setConstraints(constraints)

            delay?.let { builder.setInitialDelay(it) }

            WorkManager.getInstance(Application.instance)
                .enqueueUniqueWork(
                    IMMEDIATE_JOB_NAME,
                    ExistingWorkPolicy.REPLACE,
                    builder.build()
                )
        }
    }
}
