/*
 * Fetches the user's saved searches and broadcasts the total count of new ads in them inside the
 * app. doWork calls syncSearch, which blocks on the interactor's RxJava call on the worker thread.
 * A load error yields Result.failure, and no broadcast is sent. The companion schedules an
 * immediate one-shot and a 12-hour periodic run, both needing a network connection.
 */
package tj.somon.somontj.favorite

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.utils.AppSettings

class SavedSearchWorker(
    context: Context,
    workerParams: WorkerParameters,
    val savedSearchInteractor: SavedSearchInteractor,

    ) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return syncSearch()
    }

    /**
     * This is not suspending, so blockingGet holds the worker's thread until the load finishes.
     */
    fun syncSearch(): Result {
        if (!AppSettings.isLogged())
            return Result.success()

        if (Thread.currentThread().isInterrupted) {
            return Result.failure()
        }

        // An exception here ends the run as failure, so no broadcast goes out and receivers keep
        // their last count.
        val savedSearchList: List<SavedSearchModel>? = try {
            savedSearchInteractor.loadFavoriteSearch().blockingGet()
        } catch (e: Exception) {
            return Result.failure()
        }

        // A null list sends nothing, while an empty list still broadcasts a count of 0. For
        // example, newCount values 2, 0 and 5 sum to 7.
        savedSearchList?.let { list ->
            val countAd: Int = list.sumOf { it.newCount }
            // LocalBroadcastManager delivers only to receivers registered in this process under
            // the same action string.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                Intent("com.syverix.bazaraki.NEW_AD_ACTION").putExtra(
                    "com.syverix.bazaraki.EXTRA_AD_COUNT", countAd
                )
            )
        }

        return Result.success()
    }


    companion object {
        @JvmStatic
        fun startNow() {
            // REPLACE cancels a pending immediate request, so the newest call always runs.
            Timber.v("SavedSearchJobService::startNow")
            WorkManager.getInstance(Application.instance).enqueueUniqueWork(
                "SavedSearchJobService.immediate",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(SavedSearchWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
        }

        @JvmStatic
        fun schedule() {
            Timber.v("SavedSearchJobService::schedule")
            // Exponential backoff starting at 30 seconds applies only to a run that asks to retry.
            // Between periods, UPDATE keeps the existing schedule.
            WorkManager.getInstance(Application.instance).enqueueUniquePeriodicWork(
                "SavedSearchJobService.schedule",
                ExistingPeriodicWorkPolicy.UPDATE,
                PeriodicWorkRequest.Builder(SavedSearchWorker::class.java, 12L, TimeUnit.HOURS)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        30L,
                        TimeUnit.SECONDS
                    )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
        }
    }
}
