/*
 * Kotlin extensions over Context and Resources for colour and drawable lookup, currency lists,
 * dark-mode checks and process identification. getCachedCurrencies parses currency data once from
 * shared preferences into CachedResources, and every currency lookup below reads that list, most
 * of them narrowing it to entries with useInMultiCurrency set. The process helpers compare the
 * package name with the name ActivityManager reports for the current pid.
 */
package tj.somon.somontj.extension

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Process

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.gson.Gson

import tj.somon.somontj.model.CachedCurrencies
import tj.somon.somontj.model.SimpleCurrencyParams

fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)

fun getCachedCurrencies(context: Context): List<SimpleCurrencyParams> {
    with(CachedResources) {
        // Once the cache is set, it is returned without rereading preferences, even when it holds
        // an empty list. A missing preference or JSON with no currencies yields an empty list.
        if (cachedCurrencies == null) {
            val currencies = context.getSharedPreferences("currencies_pref_key", Context.MODE_PRIVATE)
                ?.getString("currencies_key", null)
                ?.let { Gson().fromJson(it, CachedCurrencies::class.java).currencies.orEmpty() }
                .orEmpty()
            cachedCurrencies = currencies
        }
        return cachedCurrencies.orEmpty()
    }
}

fun Context.getCurrencyShortNameUsedInMultiCurrencyById(currencyId: Int): String? {
    return getCurrencies().firstOrNull { it.currencyId == currencyId }?.currencyShortName
}

fun Context.getCurrencyShortNameById(currencyId: Int): String? {
    return getCachedCurrencies(this).firstOrNull { it.currencyId == currencyId }?.currencyShortName
}

/**
 * Returns -1 when no multi-currency entry has isDefault set.
 */
fun Context.getDefaultCurrencyId(): Int = getCurrencies().firstOrNull { it.isDefault }?.currencyId ?: -1

fun Context.getCurrencies(): List<SimpleCurrencyParams> {
    return getCachedCurrencies(this).filter { it.useInMultiCurrency }
}

fun Resources.isDarkMode(): Boolean {
    val uiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return uiMode == Configuration.UI_MODE_NIGHT_YES
}

fun Context.isDarkMode(): Boolean = resources.isDarkMode()

/**
 * False when the process name cannot be resolved, because the name is then null.
 */
fun Context.isMainProcess(): Boolean = packageName == applicationProcessName()

fun Context.applicationProcessName(): String? {
    val myPid = Process.myPid()
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // runningAppProcesses may be null, and the name is then unknown.
    val appProcesses = activityManager.runningAppProcesses ?: return null
    return appProcesses.firstOrNull { it.pid == myPid }?.processName
}

// Wraps a lambda into a BroadcastReceiver that forwards every received intent to it
inline fun BroadcastReceiver(crossinline receiver: (context: Context, intent: Intent) -> Unit): BroadcastReceiver =
    object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            receiver(context, intent)
        }
    }
