/*
 * Implements SystemProvider by building ACTION_VIEW or ACTION_DIAL intents and starting them from
 * the injected context. Every start sets FLAG_ACTIVITY_NEW_TASK, which Android requires when the
 * context is not an Activity. Failures end in a toast, in a store page for the missing app, or in
 * opening the link another way. openUrl and openUrlInApp return whether the start succeeded.
 */
package com.syverix.core.providers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.syverix.bazaraki.R
import java.util.Locale
import javax.inject.Inject

class SystemProviderImpl @Inject constructor(
    private val context: Context
) : SystemProvider {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. Any exception, not just a missing dialer, ends in the toast.
     */
    override fun handleCallToPhone(phone: String) {
        try {
            val uri = Uri.parse("tel:$phone")
            val intent = Intent(Intent.ACTION_DIAL, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, R.string.error_call_phone, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A value starting with https is opened as a complete link, and anything else is treated as a
     * phone number. If WhatsApp is missing or any step throws, the store page opens instead.
     */
    override fun handleWhatsappClick(whatsapp: String) {
        try {
            if (isWhatsappInstalled(context)) {
                if (whatsapp.startsWith("https")) {
                    handleWhatsappBotClick(whatsapp)
                } else {
                    handleWhatsappPhoneClick(whatsapp)
                }
            } else {
                tryOpenWhatsappInMarket(context)
            }
        } catch (e: Exception) {
            tryOpenWhatsappInMarket(context)
        }
    }

    /**
     * Only ActivityNotFoundException becomes a toast and false; other exceptions propagate.
     */
    override fun openUrl(url: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                R.string.not_open_url,
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    /**
     * Opens the page in a Custom Tab, with the flag set on the tab's own intent. Every exception
     * gives a toast and false.
     */
    override fun openUrlInApp(url: String): Boolean {
        return try {
            CustomTabsIntent.Builder()
                .build()
                .apply { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                .launchUrl(context, Uri.parse(url))
            true
        } catch (e: Exception) {
            Toast.makeText(context, R.string.not_open_url, Toast.LENGTH_SHORT).show()
            false
        }
    }

    override fun openTelegram(tMeUrl: String) {
        val uri = telegramResolveUri(tMeUrl) ?: run {
            openUrl(tMeUrl)
            return
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }

            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openTelegramMarket()
        }
    }

    /**
     * Tries the Play Store app first, then the web store page through openUrl, which shows its own
     * toast if that fails too.
     */
    private fun openTelegramMarket() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=org.telegram.messenger")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openUrl("https://play.google.com/store/apps/details?id=org.telegram.messenger")
        }
    }

    private fun handleWhatsappPhoneClick(phone: String) {
        val url = "https://api.whatsapp.com/send?phone=$phone"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun handleWhatsappBotClick(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * The web fallback is started directly rather than through openUrl, so no toast is shown.
     */
    private fun tryOpenWhatsappInMarket(context: Context) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.whatsapp")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager does not know,
     * and that is read as not installed.
     */
    private fun isWhatsappInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Example: 34.7071, 33.0226 gives geo:34.707100,33.022600, since %f keeps six decimals. Any
     * app that handles geo URIs may open it.
     */
    override fun openGoogleMaps(latitude: Double, longitude: Double) {
        // geo URI requires a dot as the decimal separator
        val gmmIntentUri = String.format(Locale.US, "geo:%f,%f", latitude, longitude)
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri))
        mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.not_open_url, Toast.LENGTH_SHORT).show()
        }
    }
}
