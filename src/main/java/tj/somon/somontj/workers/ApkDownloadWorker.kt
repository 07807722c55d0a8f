/*
 * Downloads an APK from a URL passed in the work input and saves it to the app's files directory.
 * It reports progress to the rest of the app through broadcasts: one when it starts, then one with
 * a FileProvider URI on success or one with a connection-error flag on an IOException. startNow
 * enqueues this worker as unique work that runs only while a network is connected.
 */
package tj.somon.somontj.workers

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.syverix.bazaraki.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.utils.Networks

class ApkDownloadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val context = applicationContext
        try {
            // This broadcast goes out before the URL is checked, so a missing or empty URL gives a
            // started broadcast followed by neither a complete nor an error broadcast.
            context.sendBroadcast(Intent("com.syverix.bazaraki.ACTION_APK_DOWNLOAD_STARTED"))

            val downloadUrlString = inputData.getString("com.syverix.bazaraki.EXTRA_DOWNLOAD_URL")
                    ?: ""
            if (downloadUrlString.isEmpty()) return Result.failure()

            // The file name comes from the app name with dots turned into underscores, e.g.
            // "Foo.Bar" becomes "Foo_Bar.apk".
            val fileName = context.getString(R.string.app_name).replace(".", "_") + ".apk"
            val file = File(context.filesDir, fileName)
            if (file.exists()) file.delete()

            // Always download over HTTPS
            val url = URL(downloadUrlString.replace("http://", "https://"))
            val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            // Both limits are 60 seconds; the read timeout applies to each blocking read, not to
            // the whole download.
            urlConnection.readTimeout = 60_000
            urlConnection.connectTimeout = 60_000

            urlConnection.connect()
            urlConnection.inputStream.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(2048)
                    var bufferLength: Int
                    // Each read result is stored in bufferLength and compared against -1, which
                    // marks end of stream; only the bytes actually read are written.
                    while (inputStream.read(buffer).also { bufferLength = it } != -1) {
                        outputStream.write(buffer, 0, bufferLength)
                    }
                }
            }

            // getUriForFile throws IllegalArgumentException if the authority or file path is not
            // configured for the FileProvider, and that exception is not caught below.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

            applicationContext.sendBroadcast(Intent("com.syverix.bazaraki.ACTION_APK_DOWNLOAD_COMPLETE")
                    .putExtra("com.syverix.bazaraki.EXTRA_DOWNLOADED_URI", uri))
            return Result.success()
        } catch (e: IOException) {
            context.sendBroadcast(Intent("com.syverix.bazaraki.ACTION_APK_DOWNLOAD_ERROR")
                    .putExtra("com.syverix.bazaraki.EXTRA_IS_CONNECTION_ERROR", Networks.isConnectionException(e)))
            return Result.failure()
        }
    }

    companion object {

        @JvmStatic
        fun startNow(apkDownloadUrl: String): Operation {
            Timber.v("ApkDownloadWorker::startNow")

            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            // With KEEP, a call made while this unique work is still pending or running is
            // ignored, including its new URL.
            return WorkManager.getInstance(Application.instance)
                    .enqueueUniqueWork(
                            "com.syverix.bazaraki_apk_download_worker_immediate",
                            ExistingWorkPolicy.KEEP,
                            OneTimeWorkRequestBuilder<ApkDownloadWorker>()
                                    .setInputData(Data.Builder()
                                            .put("com.syverix.bazaraki.EXTRA_DOWNLOAD_URL", apkDownloadUrl)
                                            .build())
                                    .setConstraints(constraints)
                                    .build())
        }
    }
}
