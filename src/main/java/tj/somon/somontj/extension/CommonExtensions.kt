/*
 * Shared Kotlin extension and top-level helpers used across the app, each standing alone with no
 * shared state. They cover parsing and validating amount strings typed with a comma as the decimal
 * mark, and formatting prices with an optional currency prefix. They also handle keyboard, hint,
 * snackbar and notification-permission UI, converting between map coordinate types, building image
 * URLs and hashes, and turning failed network calls into user-facing messages. Most helpers fall
 * back to a default value (-1, an empty string, null or a fallback colour) instead of throwing.
 */
package tj.somon.somontj.extension

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.cloudinary.android.MediaManager
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syverix.bazaraki.R
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.aldenex.ResourcesProvider
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import retrofit2.HttpException
import tj.somon.somontj.domain.remote.BaseResponseRemote
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AppVersion
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.MapRegion
import tj.somon.somontj.ui.login.LoginException
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.Networks

/**
 * A value that fails to parse, such as "abc", yields defaultValue, which is -1 unless one is
 * given.
 */
fun String.safeToInt(defaultValue: Int = -1): Int = runCatching { this.toInt() }.getOrDefault(defaultValue)

fun String.safeToFloat(defaultValue: Float = -1F): Float = runCatching { this.toFloat() }.getOrDefault(defaultValue)

fun String.safeToDouble(defaultValue: Double = -1.0): Double = runCatching { this.toDouble() }.getOrDefault(defaultValue)

/**
 * Accepts user input with a comma decimal: "12,5" becomes "12.5" and parses to 12.5; unparsable
 * text gives -1.0.
 */
fun String.safeConvertAmountToDouble(): Double = this.replace(",", ".").safeToDouble()

/**
 * Formats with the default locale, then swaps any dot for a comma; in a locale that prints dots,
 * 3.456 becomes "3,46".
 */
fun Double.roundAmountFormat(): String = String.format("%.2f", this).replace(".", ",")

fun String.validateAmountByApplicationType(): Float = this
    .replace(",", ".")
    .safeToFloat()

/**
 * Accepts only digits and at most one comma, not leading, with at most two decimals: "12,50"
 * passes, while ",5", "1a", "1,2,3" and "1,234" fail. An empty string passes, since every check is
 * vacuous.
 */
fun String.validateInputAmountByApplicationType(): Boolean {
    if (this.startsWith(",")) return false
    this.forEach {
        if (it.isDigit() || it == ',') {
        } else return false
    }
    if (this.count { it == ',' } > 1) return false

    return this.checkAfterDot(',')
}

/**
 * With no symbol present the text is accepted as is; otherwise the comma becomes a dot and the
 * BigDecimal scale counts the decimals, so "12,345" has scale 3 and fails.
 */
fun String.checkAfterDot(symbol: Char): Boolean = if (this.indexOf(symbol) == -1) {
    true
} else {
    this
        .replace(',', '.')
        .toBigDecimal()
        .scale() <= 2
}

/**
 * Combines the simple class name with hashCode, so instances share a name whenever their hash
 * codes match.
 */
fun Any.objectScopeName(): String {
    return "${this::class.java.simpleName}_${this.hashCode()}"
}

fun AdFilter.toBuilder() = AdFilter.Builder().withFilter(this)

/**
 * BackTo(null) returns to the root of the stack, then Replace swaps that root, leaving the given
 * screen as the only one.
 */
fun Navigator.setLaunchScreen(screen: Screen) {
    applyCommands(
        arrayOf(
            BackTo(null),
            Replace(screen)
        )
    )
}

/**
 * Focus is requested first because the keyboard is shown only for a focused view, and only once
 * the window itself has focus.
 */
fun View.focusAndShowKeyboard() {
    fun View.showTheKeyboardNow() {
        if (isFocused) {
            // Posting defers the request until after the current message is handled, giving the
            // view time to be attached to the input method.
            this.post {
                val imm: InputMethodManager =
                    context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    requestFocus()
    if (hasWindowFocus()) {
        showTheKeyboardNow()
    } else {
        // Wait until the window gains focus before showing the keyboard
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showTheKeyboardNow()
                        // The listener removes itself after the first focus gain, so later focus
                        // changes do not reopen the keyboard.
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            }
        )
    }
}

fun TextView.applyHintWithIcon(
    @DrawableRes icon: Int,
    hint: String,
    align: Int = ImageSpan.ALIGN_BASELINE
) {
    // Centre alignment is only used on Android Q and above; older versions fall back to bottom
    // alignment.
    val span = when (align) {
        DynamicDrawableSpan.ALIGN_CENTER -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageSpan(context, icon, align)
            } else {
                ImageSpan(context, icon, DynamicDrawableSpan.ALIGN_BOTTOM)
            }
        }

        else -> ImageSpan(context, icon, align)
    }
    // The image span covers only the first of three leading spaces, so it replaces that space and
    // the other two remain as a gap before the hint text.
    val ssb = SpannableString("   $hint")
    ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.hint = ssb
}

@Deprecated("Use extension ShowNotificationSettingsDialog.requestPermissions")
fun FragmentActivity.requestNotificationPermissions(view: View) {
    // Below Tiramisu nothing happens, as POST_NOTIFICATIONS is only requested at runtime from that
    // version. registerForActivityResult must be called before the activity is started, so this
    // must run early in its lifecycle.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val requestNotificationPermLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted.not()) {
                showSnack(view)
            }
        }
        // When a rationale is due, the snackbar pointing to settings is shown instead of the
        // system prompt; a denial from the prompt shows the same snackbar.
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            showSnack(view)
        } else {
            requestNotificationPermLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

/**
 * setDuration(5000) overrides LENGTH_LONG. The action opens this app's details page in system
 * settings, addressed by a package URI built from packageName.
 */
fun FragmentActivity.showSnack(view: View) {
    Snackbar.make(
        view,
        R.string.notification_enable_request_info,
        Snackbar.LENGTH_LONG
    ).setAction(R.string.settings) {
        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.data = Uri.fromParts("package", packageName, null)
        startActivity(i)
    }.setDuration(5000).show()
}

/** Plain-call form of [convertToPriceConversation]: `convertToPriceConversation(price, context, currencyId)`. */
@JvmName("convertToPriceConversationOf")
fun convertToPriceConversation(price: BigDecimal?, context: Context, currencyId: Int = -1): String =
    price.convertToPriceConversation(context, currencyId)

/**
 * A null or empty price gives "". Otherwise the converted formatted price is used, unless
 * currencyId is set and has a short name; then that name prefixes the plain decimal format. A null
 * formatted result also falls through to "".
 */
fun BigDecimal?.convertToPriceConversation(context: Context, currencyId: Int = -1): String {
    this?.run {
        val price: String? = if (this.isNotEmptyPrice()) {
            var formatted: String? = CustomFormats.formatPriceWithConversion(context, this.toDouble())
            if (currencyId != -1) {
                val currencyName: String? = context.getCurrencyShortNameUsedInMultiCurrencyById(currencyId)
                if (currencyName != null) {
                    formatted = "$currencyName${CustomFormats.getDecimalFormat().format(this)}"
                }
            }
            formatted
        } else {
            ""
        }
        if (price != null) return price
    }
    return ""
}

/**
 * Same flow as the id-based overload, but any non-empty symbol replaces the converted format with
 * symbol plus the plain decimal.
 */
fun BigDecimal?.convertToPriceConversation(context: Context, currencySymbol: String): String {
    this?.run {
        val price: String? = if (this.isNotEmptyPrice()) {
            var formatted: String? = CustomFormats.formatPriceWithConversion(context, this.toDouble())
            if (currencySymbol.isNotEmpty()) {
                formatted = "$currencySymbol${CustomFormats.getDecimalFormat().format(this)}"
            }
            formatted
        } else {
            ""
        }
        if (price != null) return price
    }
    return ""
}

/**
 * Falls back to description for a null or empty salary, so vacancies show text instead of a blank
 * price.
 */
fun BigDecimal?.convertToVacancyPriceConversation(
    context: Context,
    description: String,
    currencyId: Int
): String {
    this?.run {
        if (this.isNotEmptyPrice()) {
            return this.convertToPriceConversation(context, currencyId)
        } else {
            return description
        }
    }
    return description
}

/**
 * Kotlin's toByteArray encodes as UTF-8, so the hash is of the UTF-8 bytes. The result is 32
 * lowercase hex characters, or "" if MD5 is unavailable.
 */
fun String.md5(): String = try {
    // Create MD5 Hash
    val digest = MessageDigest.getInstance("MD5")
    digest.update(toByteArray())
    val messageDigest = digest.digest()

    // Create Hex String
    val hexString = StringBuilder()
    for (aMessageDigest in messageDigest) {
        // Masking with 0xFF turns signed bytes into 0..255, so -1 becomes "ff" rather than a long
        // negative hex string.
        var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
        // Pads single digits, so byte 0x0A gives "0a" and every byte adds exactly two characters.
        while (h.length < 2) h = "0$h"
        hexString.append(h)
    }
    hexString.toString()
} catch (e: NoSuchAlgorithmException) {
    e.printStackTrace()
    ""
}

/**
 * Builds a 500x300 "preview" effect transformation, then a video URL for the same id ending in
 * ".jpg". A null video gives null.
 */
fun CloudinaryVideo?.getVideoPreview(mediaManager: MediaManager): String? {
    this?.let {
        val t = mediaManager.url()
            .transformation()
        t.effect("preview")
        t.width(500)
        t.height(300)
        return mediaManager.url()
            .transformation(t)
            .resourcType("video")
            .publicId(it.id)
            .generate(it.id + ".jpg")
    }
    return null
}

fun toAppVersion(appVersion: String?): AppVersion? {
    val list = appVersion?.split(".") ?: emptyList()
    try {
        if (list.size >= 3) {
            return AppVersion(
                list[0].toInt(),
                list[1].toInt(),
                list[2].toInt()
            )
        }
    } catch (e: NumberFormatException) {
        return null
    }
    return null
}

fun LocationArea.toLatLng() = LatLng(latitude, longitude)

/**
 * Point.fromLngLat takes longitude first, so the order is reversed compared with LatLng.
 */
fun LocationArea.toMapbox() = Point.fromLngLat(longitude, latitude)

fun LatLng.distanceTo(toPoint: LatLng): Float {
    val results = FloatArray(1)
    // distanceBetween writes the distance in metres into results[0].
    Location.distanceBetween(latitude, longitude, toPoint.latitude, toPoint.longitude, results)
    return results[0]
}

fun LatLng.toPoint(): Point = Point.fromLngLat(longitude, latitude)

fun CoordinateBounds.toMapRegion() = MapRegion(
    southwest.latitude(),
    southwest.longitude(),
    northeast.latitude(),
    northeast.longitude()
)

fun Coordinates.toLatLng() = LatLng(latitude, longitude)

fun com.syverix.domain.common.Coordinates.toLatLng() = LatLng(latitude, longitude)

/**
 * Reads the Uri list stored under "intent_path"; a missing extra gives an empty list. Tiramisu and
 * above use the typed getter, older versions the deprecated one.
 */
fun parseCustomGalleryUri(data: Intent): List<Uri> {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        data.getParcelableArrayListExtra<Uri>("intent_path")
            .orEmpty()
    } else {
        data.getParcelableArrayListExtra(
            "intent_path",
            Uri::class.java
        ).orEmpty()
    }
}

/**
 * Checks only that all four corners are non-null, not that the values lie in valid ranges.
 */
fun MapRegion.hasValidCoordinates(): Boolean {
    return listOf(northEastLatitude, northEastLongitude, southWestLatitude, southWestLongitude)
        .all { it != null }
}

/**
 * Any missing corner makes the elvis return exit the whole function with null before a bounds
 * object is built.
 */
fun MapRegion.toLatLngBounds(): LatLngBounds? = LatLngBounds(
    /* southwest = */ LatLng(
        /* latitude = */ southWestLatitude ?: return null,
        /* longitude = */ southWestLongitude ?: return null
    ),
    /* northeast = */ LatLng(
        /* latitude = */ northEastLatitude ?: return null,
        /* longitude = */ northEastLongitude ?: return null
    )
)

/**
 * Login errors are joined one per line. HTTP errors show the first server error from the parsed
 * body, or defaultMessage. Other failures show the connection error text for network exceptions,
 * else defaultMessage.
 */
fun Throwable.toMessage(
    resources: ResourcesProvider,
    defaultMessage: String = resources.getString(R.string.activity_remove_account_error)
) = when (this) {
    is LoginException -> this.errors.joinToString(separator = "\n")
    is HttpException -> this.toBaseResponse()?.firstError() ?: defaultMessage
    else -> if (Networks.isConnectionException(this)) resources.getString(R.string.connection_error) else defaultMessage
}

/**
 * Reading errorBody consumes the body, so a second call on the same exception may not see the
 * text. Any parse failure is swallowed and gives null.
 */
fun Throwable.toBaseResponse(): BaseResponse? {
    if (this is HttpException) {
        this.response()?.errorBody()?.let {
            try {
                val errorBody = Gson()
                    .fromJson(
                        it.string(),
                        BaseResponseRemote::class.java
                    )
                errorBody?.let {
                    return errorBody.toDomain()
                }
            } catch (ignored: Exception) {
            }
        }
    }
    return null
}

fun Context.logoBackground(headerColor: String): GradientDrawable =
    GradientDrawable().apply {
        cornerRadius = this@logoBackground.resources.getDimension(R.dimen.size_2x)
        try {
            // headerColor is expected without "#", for example "FF0000"; a value parseColor
            // rejects falls back to greyscale_0.
            setColor(Color.parseColor("#$headerColor"))
        } catch (e: Exception) {
            setColor(color(R.color.greyscale_0))
        }
    }

/**
 * Labels are matched by their localized text, and the first match wins: "new in stock" takes
 * priority over "new to order". Ads with neither label get no visible stroke and the shadow
 * background.
 */
fun ShapeableImageView.setAdvertBackground(liteAd: LiteAd) {
    when {
        liteAd.labels.any { it.text == this.resources.getString(R.string.new_in_stock) } -> {
            this.strokeColor =
                ColorStateList.valueOf(this.context.color(R.color.new_in_stock_color))
            this.strokeWidth = this.context.resources.getDimension(R.dimen.size_1dp)
            this.setBackgroundColor(this.context.color(R.color.transparent))
        }

        liteAd.labels.any { it.text == this.resources.getString(R.string.new_to_order) } -> {
            this.strokeColor =
                ColorStateList.valueOf(this.context.color(R.color.new_to_order_color))
            this.strokeWidth = this.context.resources.getDimension(R.dimen.size_1dp)
            this.setBackgroundColor(context.color(R.color.transparent))
        }

        else -> {
            this.strokeColor =
                ColorStateList.valueOf(this.context.color(R.color.transparent))
            this.strokeWidth = this.context.resources.getDimension(R.dimen.size_0x)
            this.setBackgroundColor(this.context.color(R.color.image_shadow))
        }
    }
}
