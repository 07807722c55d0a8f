/*
 * Schedules and cancels the periodic job that runs BackgroundLaunchWorker. Scheduling reads the
 * first API session config from a flow, then enqueues unique periodic work named vigoTest with an
 * interval raised to the WorkManager minimum and a lifetime capped at five minutes. Cancelling
 * removes both the unique work and any work tagged BackgroundLaunchWorker.
 */
package vigo.sdk

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.velvinex.domain.Log
import com.velvinex.transporttest.TransportTestConfigsRepository
import com.velvinex.transporttest.models.VigoTransportTestConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object BackgroundLauncherScheduler {

    fun getConfigAndScheduleBackgroundWork(ctx: Context?) {
        // Each call creates a new scope, and cancel() after the first emission stops the
        // collection, so only one config is used per call.
        CoroutineScope(Dispatchers.Default).launch {
            TransportTestConfigsRepository.getApiSessionConfigFlow(true).collect {
                scheduleBackgroundWork(ctx, it)
                cancel()
            }
        }

    }

    fun cancelBackgroundWork(ctx: Context?) {
        if (ctx == null) return
        Log.d("Cancel Background Worker")
        val workManager = WorkManager.getInstance(ctx)
        // Each cancel is wrapped on its own, so a failure in the first one does not skip the
        // second.
        runCatching {
            workManager.cancelUniqueWork("vigoTest")
        }
        runCatching {
            workManager.cancelAllWorkByTag("BackgroundLaunchWorker")
        }
    }

    fun scheduleBackgroundWork(ctx: Context?, config: VigoTransportTestConfig) {
        Log.d("Schedule Background Worker enabled: ${config.auto_launch}")

        if (ctx == null || !config.auto_launch) return
        // Defaults to, and is clamped up to, the WorkManager minimum periodic interval (900000 ms).
        val requestedInterval = config.auto_launch_interval ?: PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS
        // For example, a configured interval of 60000 ms becomes 900000 ms, while 3600000 ms is
        // kept as it is.
        val interval = if (requestedInterval < PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS) PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS else requestedInterval
        val requestedLifetime = config.auto_launch_lifetime
        // The cap matches the worker's own default. For example, 600000 becomes 300000 and 120000
        // is kept, while zero passes through and makes the worker's wait loops end at once.
        val lifetime = if (requestedLifetime > 5 * 60 * 1000L) 5 * 60 * 1000L else requestedLifetime
        Log.d("Schedule Background Worker for interval: $interval")
        val wmData = Data.Builder().putLong("maxLifetimeMills", lifetime).build()
        val workManager = WorkManager.getInstance(ctx)
        val workRequest =
            PeriodicWorkRequest.Builder(BackgroundLaunchWorker::class.java, interval, TimeUnit.MILLISECONDS)
            .addTag("BackgroundLaunchWorker").setInputData(wmData)
            .build()
        // Earlier work is cleared by both name and tag, and CANCEL_AND_REENQUEUE also replaces any
        // remaining work with the same name, so the new request replaces the earlier ones.
        workManager.cancelUniqueWork("vigoTest")
        workManager.cancelAllWorkByTag("BackgroundLaunchWorker")
        workManager.enqueueUniquePeriodicWork("vigoTest", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, workRequest)
    }

}
