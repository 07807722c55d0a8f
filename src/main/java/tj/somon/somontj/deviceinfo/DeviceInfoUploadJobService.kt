/*
 * Runs a one-off background job that uploads device information through DeviceInteractor. startNow
 * schedules the job with the Firebase job dispatcher, which waits for any network connection. When
 * the job runs, it opens the app and server Toothpick scopes, installs a ServerModule built from
 * preferences and injects the interactor. It then blocks on the upload and closes the server scope
 * afterwards. An upload error, an interruption or any thrown exception all return a retry result.
 */
package tj.somon.somontj.deviceinfo

import android.content.Context
import com.firebase.jobdispatcher.Constraint
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.firebase.jobdispatcher.Lifetime
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.SimpleJobService
import com.google.gson.Gson
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.toothpick.module.ServerModule
import toothpick.Scope
import toothpick.Toothpick

class DeviceInfoUploadJobService : SimpleJobService() {

    @Inject
    lateinit var deviceInteractor: DeviceInteractor

    override fun onRunJob(aParameters: JobParameters): Int {
        return uploadDeviceInfo(aParameters)
    }

    private fun uploadDeviceInfo(aParameters: JobParameters): Int {
        // Starts as retry so that an exception caught below still asks the dispatcher to run the
        // job again.
        var code = JobService.RESULT_FAIL_RETRY
        try {
            val prefManager = PrefManager(this, Gson())
            val scope: Scope = Toothpick.openScopes("app_scope", "server_scope")
            scope.installModules(ServerModule(prefManager))
            Toothpick.inject(this, scope)
            if (Thread.currentThread().isInterrupted) {
                Timber.v("DeviceInfoUploadJobService::uploadDeviceInfo interrupted")
                return JobService.RESULT_FAIL_RETRY
            }
            // The job thread waits here, and a null result means the upload finished without
            // error.
            val exception = deviceInteractor.uploadDeviceInfo().blockingGet()
            code = if (exception == null) {
                JobService.RESULT_SUCCESS
            } else {
                Timber.e(exception, "DeviceInfo uploading error")
                JobService.RESULT_FAIL_RETRY
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Closed in finally so the scope opened above does not outlive this run, even when
            // injection or the upload throws.
            Toothpick.closeScope("server_scope")
        }
        return code
    }

    companion object {
        private const val IMMEDIATE = "DeviceInfoUploadJobService.immediate"

        fun startNow(aContext: Context) {
            Timber.v("DeviceInfoUploadJobService::startNow")
            val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(aContext))
            // The job does not recur, survives reboots through Lifetime.FOREVER and replaces a
            // pending job with the same tag.
            val myJob = dispatcher.newJobBuilder()
                .setService(DeviceInfoUploadJobService::class.java)
                .setTag(IMMEDIATE)
                .setRecurring(false)
                .setLifetime(Lifetime.FOREVER)
                .setReplaceCurrent(true)
                .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .build()

            dispatcher.schedule(myJob)
        }

    }
}
