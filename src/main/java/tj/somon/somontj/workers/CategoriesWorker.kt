/*
 * Reloads the full category tree in the background and asks WorkManager to retry on failure.
 * doWork blocks on the interactor's result. An error returned as a value and a thrown exception
 * both lead to a retry. startNow enqueues a single unique, network-constrained run.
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

import kotlin.jvm.JvmStatic

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.model.interactor.category.CategoryInteractor

/**
 * WorkManager's default factory only calls a (Context, WorkerParameters) constructor, so the
 * interactor must be supplied by a custom WorkerFactory.
 */
class CategoriesWorker(context: Context, workerParams: WorkerParameters,
                       private val categoryInteractor: CategoryInteractor) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = loadFullTree()

    fun loadFullTree(): Result {
        return try {
            // blockingGet waits for the load to finish and hands back its error, or null on
            // success, instead of throwing.
            val error: Throwable? = categoryInteractor.loadFullTree().blockingGet()
            when {
                error != null -> {
                    Timber.e(error, "loadFullTree uploading error")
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

        @JvmStatic
        fun startNow() {
            Timber.v("CategoriesWorker::startNow")

            WorkManager.getInstance(Application.instance)
                    .enqueueUniqueWork(
                            "CategoriesWorker.immediate",
                            ExistingWorkPolicy.KEEP,
                            OneTimeWorkRequestBuilder<CategoriesWorker>()
                                    .setBackoffCriteria(BackoffPolicy.LINEAR, 30_000, TimeUnit.MILLISECONDS)
                                    .setConstraints(Constraints.Builder()
                                            .setRequiredNetworkType(NetworkType.CONNECTED)
                                            .build())
                                    .build()
                    )
        }
    }
}
