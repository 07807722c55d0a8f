/*
 * Activity helpers for in-app review, window layout behind system bars, opening URLs in a browser,
 * a settings rationale dialog and lazy view models. Each browser helper catches any exception from
 * building or launching its intent. In that case it shows a short toast with an error string
 * followed by the URL. The header-carrying variants copy params into a Bundle that travels with
 * the intent under the browser headers extra. The view model helper builds a factory that ignores
 * the requested class and returns whatever createAction produces.
 */
package tj.somon.somontj.extension

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.play.core.review.ReviewManagerFactory
import com.syverix.bazaraki.BuildConfig
import com.syverix.bazaraki.R

/**
 * Does nothing on a null receiver; the review flow is launched only after the request task
 * succeeds, using its ReviewInfo, and a failed request is silently dropped.
 */
fun Activity?.launchReviewFlow() {
    this?.let {
        val manager = ReviewManagerFactory.create(it)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                manager.launchReviewFlow(it, reviewInfo)
            }
        }
    }
}

fun Activity.transparentStatusBar(transparent: Boolean) {
    window?.run {
        if (transparent) {
            // From API 30 the decor-fitting switch is used; older versions fall back to the
            // no-limits layout flag, so both branches have to change together.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            } else {
                setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(true)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }
}

fun Activity.openBrowser(url: String?) {
    try {
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.data = Uri.parse(url)
        startActivity(webIntent)
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.chat_message_web_url_open_error) + url, Toast.LENGTH_SHORT).show()
    }
}

fun Activity.openBrowser(url: String?, params: Map<String, String>) {
    try {
        val extra = Bundle()
        params.forEach {
            extra.putString(it.key, it.value)
        }
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.data = Uri.parse(url)
        // Each params entry becomes a string in this nested Bundle, so later duplicate keys can't
        // occur because params is a Map.
        webIntent.putExtra("com.android.browser.headers", extra)
        startActivity(webIntent)
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.chat_message_web_url_open_error) + url, Toast.LENGTH_SHORT).show()
    }
}

fun Activity.openBrowser(
    launcher: ActivityResultLauncher<Intent>?,
    url: String?,
    params: Map<String, String>
) {
    try {
        val extra = Bundle()
        params.forEach {
            extra.putString(it.key, it.value)
        }
        // With a null launcher nothing is opened and no toast appears; otherwise the result
        // returns through the launcher's registered callback.
        launcher?.let {
            val webIntent = Intent(Intent.ACTION_VIEW)
            webIntent.data = Uri.parse(url)
            webIntent.putExtra("com.android.browser.headers", extra)
            it.launch(webIntent)
        }
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.chat_message_web_url_open_error) + url, Toast.LENGTH_SHORT).show()
    }

}

fun Activity.openDeeplinkInBrowser(url: String?) {
    try {
        // Targets the main activity of an app in the browser category, with the URL set as data on
        // that selector intent.
        val selectorIntent = Intent.makeMainSelectorActivity(
            Intent.ACTION_MAIN,
            Intent.CATEGORY_APP_BROWSER
        ).apply {
            data =
                Uri.parse(url)
        }
        startActivity(selectorIntent)
        // The activity is finished only when startActivity returns normally; on failure it stays
        // open, and its toast puts a space before the URL, unlike the other helpers.
        finish()
    } catch (e: Exception) {
        Toast.makeText(
            this,
            getString(R.string.chat_message_web_url_open_error) + " " + url,
            Toast.LENGTH_SHORT
        ).show()
    }
}

fun Activity.showPermissionRationalDialog(
    title: String? = null,
    message: String = getString(R.string.gallery_permission_rational_title),
    positiveBtn: String = getString(R.string.gallery_permission_rational_btn_text),
    positiveClick: (Intent) -> Unit,
) {
    // The title is set only when given; message and button text default to the gallery-permission
    // strings.
    val builder = AlertDialog.Builder(this)
    title?.let { builder.setTitle(it) }
    builder.setMessage(message)
        .setPositiveButton(positiveBtn) { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The intent points at this app's details page in system settings and is handed to
            // positiveClick, not started, so the caller decides how to launch it.
            intent.data = Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)
            positiveClick(intent)
        }.create()
        .show()
}

// View model bound to this activity's store, created by createAction
inline fun <reified VM : ViewModel> ComponentActivity.lazyViewModel(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline createAction: () -> VM
): Lazy<VM> = ViewModelLazy(
    VM::class,
    { viewModelStore },
    {
        // ViewModelProvider calls create only when the store holds no VM yet, so createAction is
        // not rerun while the store lives; the cast is unchecked, so createAction must build a VM.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createAction() as T
            }
        }
    },
    { extrasProducer?.invoke() ?: defaultViewModelCreationExtras }
)
