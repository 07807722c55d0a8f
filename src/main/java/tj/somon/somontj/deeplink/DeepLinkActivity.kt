/*
 * Entry activity for incoming links. It reads the intent's URI, strips a leading language segment
 * with DeepLinkLocaleNormalizer, and routes the link to DeepLinkDelegate, the browser or
 * AppActivity before finishing itself. Routes are tried in this order: query parameters plus an
 * "adv" segment, other query parameters, excluded paths, URIs the delegate supports, then the
 * browser fallback.
 */
package tj.somon.somontj.deeplink

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import tj.somon.somontj.AppActivity

/**
 * Matched against any path segment, not only the first. These are checked only after the query
 * branches, so "help?x=1" takes the query route instead.
 */
val EXCLUDE_PATHS: List<String> = listOf("get_cv", "help", "verify-email", "about", "safety")

class DeepLinkActivity : Activity() {

    // Keeps getIntent() pointing at the latest link.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val delegate = DeepLinkDelegate(AppDeepLinkModuleRegistry())
        val data: Uri? = intent.data

        if (data != null) {
            val normalized: String = data.toString()
                .let { DeepLinkLocaleNormalizer.stripLanguagePrefix(it) }
            val dataCleared: Uri = if (normalized != data.toString()) Uri.parse(normalized) else data

            // The first true branch wins. Only a null delegate dispatch yields false, and that
            // falls through to AppActivity; browser branches count as handled.
            val handled: Boolean = when {
                data.queryParameterNames.isNotEmpty() &&
                        data.pathSegments.contains("adv") -> {
                    val intent = intent.apply { this.data = dataCleared }
                    delegate.dispatchFrom(this, intent) != null
                }
                data.queryParameterNames.isNotEmpty() -> {
                    // Receives the original URI, which still carries any language prefix.
                    parseLinkWithQueryParams(data, delegate)
                    true
                }
                data.pathSegments.intersect(EXCLUDE_PATHS).isNotEmpty() -> {
                    openInBrowser(data)
                    true
                }
                delegate.supportsUri(dataCleared.toString()) -> {
                    val intent = intent.apply { this.data = dataCleared }
                    delegate.dispatchFrom(this, intent) != null
                }
                else -> {
                    openInBrowser(data)
                    true
                }
            }

            if (!handled) startActivity(AppActivity.startIntent(this))
        } else {
            startActivity(AppActivity.startIntent(this))
        }

        // Reached on every path, so this activity never stays on screen.
        finish()
    }

    fun parseLinkWithQueryParams(uri: Uri, delegate: DeepLinkDelegate) {
        if (uri.queryParameterNames.contains("playmarket")) {
            uri.getQueryParameter("event")
            val urlString = uri.toString()
            val queryString = uri.query ?: ""
            val url = urlString.replace("?${queryString}", "")

            if (delegate.supportsUri(url)) {
                // Replaces the data on this activity's own intent before dispatching.
                intent.data = Uri.parse(url)
                delegate.dispatchFrom(this, intent)
                return
            }
        }

        openInBrowser(uri)
    }

    // Tries Chrome first. If Chrome is absent, the package restriction is cleared and any handler
    // for the URI is used.
    fun openInBrowser(uri: Uri) {
        val browserIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setPackage("com.android.chrome")
        }
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            browserIntent.setPackage(null)
            startActivity(browserIntent)
        }
    }
}
