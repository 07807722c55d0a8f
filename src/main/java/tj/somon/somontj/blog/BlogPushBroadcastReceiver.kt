/*
 * Handles a tap on a blog push by reading the blog URL extra and reporting the click to Mindbox on
 * a background coroutine. If a foreground process of this package is found, it asks the open
 * screen to show the blog dialog through a local broadcast. Otherwise it stores the URL in shared
 * preferences and starts BlogBringToFrontActivity in a new task. The companion constants and prefs
 * helpers are shared with that activity, which writes the same pending entry.
 */
package tj.somon.somontj.blog

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cloud.mindbox.mobile_sdk.Mindbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * BroadcastReceiver для пуша Somon Blog.
 *
 * Две стратегии:
 *
 * 🔹 Приложение на переднем плане
 * 		Через LocalBroadcastManager просим текущий экран показать диалог с блогом.
 *
 * 🔹 Приложение НЕ на переднем плане
 * 		Сохраняем ссылку в SharedPreferences и запускаем BlogBringToFrontActivity.
 */

class BlogPushBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Both the action and the extra key must match exactly on the screen that registers for
         * the local broadcast.
         */
        const val ACTION_SHOW_BLOG_DIALOG = "tj.somon.somontj.ACTION_SHOW_BLOG_DIALOG"
        const val EXTRA_BLOG_URL = "extra_blog_url"

        const val PREFS_NAME = "blog_push_prefs"
        const val KEY_PENDING_BLOG_URL = "pending_blog_url"

        /**
         * Returns null when no URL is stored.
         */
        fun getPendingBlogUrl(context: Context): String? =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_PENDING_BLOG_URL, null)

        // стираем сохранённую ссылку
        fun clearPendingBlogUrl(context: Context) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .remove(KEY_PENDING_BLOG_URL)
                .apply()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the URL extra is dropped before anything else, so no Mindbox click is
        // reported for it.
        val blogUrl = intent.getStringExtra(EXTRA_BLOG_URL) ?: return

        Timber.d("BlogPushBroadcastReceiver: received url = $blogUrl")

        // goAsync() держит ресивер живым, пока клик не отправлен в Mindbox
        val pending = goAsync()
        // This coroutine runs alongside the rest of onReceive, so the dialog or activity is
        // started without waiting for Mindbox.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Mindbox.onPushClicked(context, intent)
            } catch (e: Exception) {
                Timber.e(e, "Mindbox.onPushClicked failed")
            } finally {
                // Finishing in finally ends the async broadcast even when Mindbox throws.
                pending.finish()
            }
        }

        // сценарий Foreground
        if (isAppInForeground(context)) {
            // Only receivers registered in this process get this broadcast, and nothing is saved
            // on this path, so the URL is lost if no screen is listening.
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent(ACTION_SHOW_BLOG_DIALOG)
                    .putExtra(EXTRA_BLOG_URL, blogUrl)
            )
        } else {
            // сценарий Background
            savePendingBlogUrl(context, blogUrl)

            // поднимаем приложение через BlogBringToFrontActivity
            context.startActivity(
                Intent(context, BlogBringToFrontActivity::class.java)
                    .putExtra(EXTRA_BLOG_URL, blogUrl)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list is treated as the background case.
        val appProcesses = activityManager.runningAppProcesses
            ?: return false

        val packageName = context.packageName
        for (procInfo in appProcesses) {
            // Only a process whose name equals the package name counts, so other processes of the
            // app never qualify.
            if (procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && procInfo.processName == packageName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * A later push overwrites any URL that is still pending.
     */
    fun savePendingBlogUrl(context: Context, url: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_PENDING_BLOG_URL, url)
            .apply()
    }
}
