/*
 * Runs as a periodic WorkManager job that keeps the SDK working in the background for a bounded
 * time. If the SDK config exists or an activity has started, it does nothing when the app is in
 * the foreground or was never minimised. Otherwise it opens a service session and polls every 500
 * ms until the app is no longer minimised or the lifetime ends. If neither holds, it rebuilds the
 * SDK on the main dispatcher from a stored license key and saved boot parameters, marks it as
 * background mode and polls until an activity starts. The lifetime comes from the maxLifetimeMills
 * input and defaults to 300000 ms.
 */
package vigo.sdk

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinex.domain.Log
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BackgroundLaunchWorker(
    val appContext: Context,
    val workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Any exception inside is swallowed, and the job reports success on every path.
        runCatching {
            Log.d("Background worker started. Is SDK already initialized: ${config.vigo != null}")
            val isVigoSDKInitialized = config.vigo != null
            // Both checks read process-wide flags from VigoLifecycleObserver, so the else branch
            // runs only when no SDK config and no activity start are recorded.
            if (isVigoSDKInitialized || VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED) {
                if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND || !VigoLifecycleObserver.WAS_APP_MINIMISED) {
                    Log.d("Vigo SDK is in foreground mode")
                } else {
                    //in background mode, no need to initialize SDK
                    val vigo = config.context
                    // The session opened here is closed in the finally block, even if the wait
                    // below is cancelled.
                    SessionSwitcher.switchToServiceSession(vigo)
                    try {
                        val maxLifetimeMills = workerParams.inputData.getLong("maxLifetimeMills", 5*60*1000L)
                        Log.d("Background worker maxLifetimeMills: $maxLifetimeMills")
                        val time = System.currentTimeMillis()+ maxLifetimeMills
                        // With the default lifetime of 300000 ms, this loop runs at most about 600
                        // rounds of 500 ms.
                        while (VigoLifecycleObserver.WAS_APP_MINIMISED && (System.currentTimeMillis() < time)) {
                            Log.d("WAS MINIMIZED ACTIVITY: ${VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED}")
                            delay(500)
                        }
                        Log.d("Background worker in minimized mode end")
                    } finally {
                        SessionSwitcher.closeSession()
                    }
                }

            } else {
                val licenseKeyProvider = LicenseKeyProvider(appContext)
                val licenseKey = licenseKeyProvider.getLicenseKey()
                // Without a stored license key there is nothing to build, so the job ends early as
                // a success; the same happens below when no boot parameters were saved.
                if (licenseKey == null) return Result.success()
                val busStg =
                    BootParamsStorage(
                        Objects.requireNonNull<SharedPreferences?>(
                            Storage(appContext).sharedPreferences
                        )
                    )

                val busParams = busStg.getSavedBootParams()
                Log.d("Background worker butstrap params: $busParams")

                if (busParams == null) return Result.success()

                // The SDK is built on the main dispatcher, and the wait loop below also runs
                // there, suspending between checks.
                withContext(Dispatchers.Main){
                    val vigoBuilder = VigoBootstrapBuilder.getInstance(
                        appContext, busParams.cid
                    )
                        .withDebug()
                        .withApiSvcid(licenseKey)
                    val vigo = vigoBuilder.buildInternal(busParams, licenseKey)
                    vigo.isBackgroundMode = true
                    vigo.collectApiChangesON()
                    try {
                        val maxLifetimeMills = workerParams.inputData.getLong("maxLifetimeMills", 5*60*1000L)
                        Log.d("Background worker maxLifetimeMills: $maxLifetimeMills")
                        val time = System.currentTimeMillis()+ maxLifetimeMills
                        // The loop exits as soon as an activity starts or the lifetime passes; a
                        // lifetime of zero ends it at once.
                        while (!VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED && (System.currentTimeMillis() < time)) {
                            Log.d("WAS ACTIVITY: ${VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED}")
                            delay(500)
                        }
                    } finally {
                        SessionSwitcher.closeSession()
                    }
                    Log.d("Background worker in background mode end")
                    // A separate thread waits one more second, so an activity that starts late
                    // still prevents the process from being killed.
                    Thread {
                        Thread.sleep(1000)
                        if (!VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED) {
                            Log.d("Background worker kill 1")
                            android.os.Process.killProcess(android.os.Process.myPid())
                        }
                    }.start()
                }
            }
        }
        return  Result.success()
    }
}
