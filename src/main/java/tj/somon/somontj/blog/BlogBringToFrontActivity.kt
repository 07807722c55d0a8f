package tj.somon.somontj.blog

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cloud.mindbox.mobile_sdk.Mindbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import tj.somon.somontj.AppActivity

/**
 * Активити для пуша Somon Blog.
 * Vars:
 *  - если активити — корень задачи, запускаем AppActivity и передаём ей ссылку на блог;
 *  - иначе сохраняем ссылку и через LocalBroadcastManager просим уже открытый экран показать диалог.
 */

class BlogBringToFrontActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val blogUrl = intent.getStringExtra(BlogPushBroadcastReceiver.EXTRA_BLOG_URL)

        // сообщаем Mindbox о нажатии на пуш
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Mindbox.onPushClicked(applicationContext, intent)
            } catch (e: Exception) {
                Timber.e(e, "Mindbox.onPushClicked failed")
            }
        }

        // A null or blank URL skips both branches; the click is still reported and the activity
        // still finishes.
        if (!blogUrl.isNullOrBlank()) {
            val clearTop = Intent.FLAG_ACTIVITY_CLEAR_TOP

            // isTaskRoot means nothing of the app sits below this activity in the task, so
            // AppActivity must be started with the URL as an extra; otherwise an existing screen
            // gets the local broadcast.
            if (isTaskRoot) {
                val appIntent = Intent(this, AppActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP reuses an AppActivity already on top and delivers
                    // the extra through onNewIntent instead of recreating it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or clearTop or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra(BlogPushBroadcastReceiver.EXTRA_BLOG_URL, blogUrl)
                }

                startActivity(appIntent)
            } else {
                // приложение всё ещё живёт, просто показываем модалку
                savePendingBlogUrl(blogUrl)
                val broadcastIntent = Intent(BlogPushBroadcastReceiver.ACTION_SHOW_BLOG_DIALOG).apply {
                    // broadcast — для уже существующего instance
                    putExtra(BlogPushBroadcastReceiver.EXTRA_BLOG_URL, blogUrl)
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
            }
        }

        finish()
    }

    fun savePendingBlogUrl(url: String) {
        getSharedPreferences(BlogPushBroadcastReceiver.PREFS_NAME, MODE_PRIVATE)
            .edit()
            .putString(BlogPushBroadcastReceiver.KEY_PENDING_BLOG_URL, url)
            .apply()
    }
}
