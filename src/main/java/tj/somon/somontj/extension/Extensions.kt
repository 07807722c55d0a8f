/*
 * Extension helpers for navigation, glide-safe contexts, short date text, listing prices and
 * per-request measurements. For measurements, handleResponse derives a byte category and
 * round-trip time, then passes them to a success or error helper along with the host. Timeouts are
 * counted through handleTimeOutErrorForVigo instead.
 */
package tj.somon.somontj.extension

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.Request
import okhttp3.Response

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Replace

import tj.somon.somontj.util.CustomFormats

import vigo.sdk.VigoSession

/**
 * BackTo(null) returns to the root of the stack before Replace swaps that root for screen, leaving
 * screen as the only entry.
 */
infix fun Navigator.setLaunchScreen(screen: FragmentScreen) {
    applyCommands(
        arrayOf(
            BackTo(null),
            Replace(screen)
        )
    )
}

/**
 * A null context is invalid, and so is an activity that is finishing (or, above Jelly Bean,
 * destroyed); any other context, such as an application context, counts as valid.
 */
fun Context?.isValidContextForGlide(): Boolean {
    if (this == null) return false
    if (this is Activity) {
        // Activity.isDestroyed is only available above Jelly Bean
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (this.isDestroyed || this.isFinishing) {
                return false
            }
        } else {
            if (this.isFinishing) {
                return false
            }
        }
    }
    return true
}

fun Date.formatShortDate(): String = SimpleDateFormat("dd.MM.yy", Locale.getDefault()).format(this)

fun Date.formatShortDateWithTime(): String = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault()).format(this)

/**
 * Gives an empty string when the receiver is null or isNotEmptyPrice rejects it; otherwise the
 * price is formatted from its Double value.
 */
fun BigDecimal?.convertToListingPrice(
    context: Context,
    description: String
): String = (this?.takeIf { it.isNotEmptyPrice() }
    ?.let { CustomFormats.formatPriceWithConversion(context, it.toDouble()) }
        ?: "")

/**
 * Falls back to description when the receiver is null, the price is empty, or the formatted text
 * is null.
 */
fun BigDecimal?.convertToVacancyListingPrice(
    context: Context,
    description: String
): String = this?.let {
    (if (it.isNotEmptyPrice())
        CustomFormats.formatPriceWithConversion(context, it.toDouble())
    else
        description)
        ?: description
}
    ?: description

fun VigoSession.handleResponse(response: Response, startElapsedRealtime: Long) {
    // Category is 3 when the body's media type is image, for example image/png, and 1 otherwise,
    // including when there is no body or content type.
    val category = (when (response.body?.contentType()?.type ?: "") {
        "image" -> 3
        else -> 1
    }).toByte()
    // Both ends come from elapsedRealtime, a monotonic clock, so wall-clock changes do not skew
    // the milliseconds.
    val rtt = SystemClock.elapsedRealtime() - startElapsedRealtime
    when (response.isSuccessful) {
        true -> handleSuccessResponseForVigo(this, response, category, rtt)
        else -> handleResponseErrorForVigo(this, response, category, rtt)
    }
}

fun VigoSession.handleTimeOutErrorForVigo(request : Request?) {
    // Same category rule as handleResponse, paired with the request host, or an empty host when
    // the request is null.
    when (val category = (when (request?.body?.contentType()?.type) {
        "image" -> 3
        else -> 1
    }).toByte()) {
        else -> Pair(category, request?.url?.host ?: "")
    }.run {
        countFailedApiMeasurement(this.first, this.second)
    }
}

private fun handleResponseErrorForVigo(
    session: VigoSession,
    response: Response,
    category: Byte,
    rtt: Long
) {
    session.addErrorApiMeasurement(
        category,
        rtt.toInt(),
        0,
        response.request.url.host
    )
}

private fun handleSuccessResponseForVigo(
    session: VigoSession,
    response: Response,
    category: Byte,
    rtt: Long
) {
    session.addSuccessApiMeasurement(
        category,
        rtt.toInt(),
        0,
        response.body?.contentLength() ?: 0,
        response.request.url.host
    )
}
