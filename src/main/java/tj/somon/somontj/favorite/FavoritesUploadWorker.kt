/*
 * Pushes local favorite changes to the server and then overwrites the local favorites with the
 * server's full id list, run through WorkManager. doWork runs syncDeleted, then syncAdded, then
 * fetches the remote ids, while a Realm instance is held open. Each step blocks on an RxJava call,
 * so any exception ends the run in the outer catch as Result.failure. The companion offers three
 * unique-work entry points: an immediate one-shot, a delayed one-shot and a 12-hour periodic job.
 * All three require a connected network.
 */
package tj.somon.somontj.favorite

import android.content.Context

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
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.repository.favorite.remote.RemoteFavoriteRepository
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.utils.AppSettings

class FavoritesUploadWorker(
    context: Context,
    workerParams: WorkerParameters,
    val liteAdInteractor: LiteAdInteractor,
    val remoteFavoriteRepository: RemoteFavoriteRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return syncFavorites()
    }

    suspend fun syncFavorites(): Result {
        Timber.v("FavoritesUploadJobService::syncFavorites")

        // Logged-out users have nothing to sync, so this counts as success rather than failure.
        if (!AppSettings.isLogged()) return Result.success()

        if (Thread.currentThread().isInterrupted) {
            Timber.v("FavoritesUploadJobService::syncFavorites interrupted")
            return Result.failure()
        }

        // A failure to open Realm stops the run before any network call is made.
        val realm = try {
            SafeRealm.get().realm()
        } catch (e: Exception) {
            Timber.w(e, "%s job failed. Reschedule", this::class.java.simpleName)
            return Result.failure()
        }

        try {
            // use closes the Realm on every exit, including the early returns inside the block.
            realm.use {
                // Removals are uploaded before additions, and the interrupt check between them
                // means the add phase is skipped if the thread is interrupted after the delete
                // phase.
                syncDeleted()

                if (Thread.currentThread().isInterrupted) {
                    Timber.v("FavoritesUploadJobService::syncFavorites interrupted")
                    return Result.failure()
                }

                syncAdded()

                // This read comes after both uploads, so the list it stores locally already
                // includes the changes just sent.
                val favoriteIds = remoteFavoriteRepository.favoriteIds()
                    .blockingGet().toIntArray()

                liteAdInteractor.updateFavorites(favoriteIds).blockingGet()

                return Result.success()
            }
        } catch (e: Exception) {
            Timber.w(e, "%s job failed. Reschedule", this::class.java.simpleName)
            return Result.failure()
        }
    }

    /**
     * Sends the ids returned for flag false to addFavorite. An unsuccessful response leaves local
     * data untouched and throws nothing, so the run goes on.
     */
    fun syncAdded() {
        val localFavoriteIds: IntArray = liteAdInteractor
            .getLocalFavoriteIds(false).blockingGet()
        if (localFavoriteIds.isNotEmpty()) {
            val response = remoteFavoriteRepository.addFavorite(*localFavoriteIds).blockingGet()
            if (response.isSuccessful) {
                // A missing body or ids list becomes empty, so updateFavorites still receives the
                // local ids with an empty server list.
                val ids = response.body()?.ids ?: listOf()
                liteAdInteractor.updateFavorites(
                    true,
                    localFavoriteIds,
                    ids.toIntArray()
                ).blockingGet()
            }
        }

        Timber.v(
            "FavoritesUploadJobService::syncFavorites - syncAdded completed (%d items)",
            localFavoriteIds.size
        )
    }

    /**
     * Mirrors syncAdded: it sends the ids returned for flag true to removeFavorite and passes the
     * same true flag to updateFavorites.
     */
    fun syncDeleted() {
        val localFavoriteIds = liteAdInteractor.getLocalFavoriteIds(true).blockingGet()
        if (localFavoriteIds.isNotEmpty()) {
            val response = remoteFavoriteRepository.removeFavorite(*localFavoriteIds).blockingGet()
            if (response.isSuccessful) {
                val ids = response.body()?.ids ?: listOf()
                liteAdInteractor.updateFavorites(
                    true,
                    localFavoriteIds,
                    ids.toIntArray()
                ).blockingGet()
            }
        }

        Timber.v(
            "FavoritesUploadJobService::syncFavorites - syncDeleted completed (%d items)",
            localFavoriteIds.size
        )
    }

    companion object {
        @JvmStatic
        fun startNow() {
            Timber.v("FavoritesUploadJobService::startNow")
            // KEEP drops this request while an immediate run is already enqueued or running, so
            // repeated calls do not stack.
            WorkManager.getInstance(Application.instance).enqueueUniqueWork(
                "FavoritesUploadJobService.immediate",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(FavoritesUploadWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
        }

        @JvmStatic
        fun startDelayed() {
            Timber.v("FavoritesUploadJobService::startDelayed")
            // REPLACE restarts the 20-second delay on each call. For example, calls at 0s, 10s and
            // 15s produce one run at about 35s.
            WorkManager.getInstance(Application.instance).enqueueUniqueWork(
                "FavoritesUploadJobService.delayed",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(FavoritesUploadWorker::class.java)
                    .setInitialDelay(20L, TimeUnit.SECONDS)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        30,
                        TimeUnit.SECONDS
                    )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED).build()
                    )
                    .build()

            )
        }

        @JvmStatic
        fun schedule() {
            Timber.v("FavoritesUploadJobService::schedule")
            // UPDATE keeps an existing periodic job's schedule but applies this spec; the first
            // run waits 20 seconds, then it repeats every 12 hours.
            WorkManager.getInstance(Application.instance).enqueueUniquePeriodicWork(
                "FavoritesUploadJobService.schedule",
                ExistingPeriodicWorkPolicy.UPDATE,
                PeriodicWorkRequest.Builder(FavoritesUploadWorker::class.java, 12L, TimeUnit.HOURS)
                    .setInitialDelay(20L, TimeUnit.SECONDS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED).build()
                    )
                    .build()
            )
        }
    }
}
