/*
 * Builds the comma-separated captions shown under listing items from an ad's raise date, its city
 * and its districts. Each caption gathers optional pieces in order (date label and time, or
 * relative age, then city and districts), drops null or empty pieces and joins the rest with ", ".
 * The date part comes from formatDateTime as two pieces, and the place part comes from formatCity
 * or an inline copy of it.
 */
package tj.somon.somontj.ui.listing

import android.content.Context
import android.text.TextUtils
import com.syverix.bazaraki.R
import com.syverix.core.network.providers.ServerTimeProvider
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import timber.log.Timber
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.utils.timeago.TimeAgo

fun Context.formatVacancyCityTime(
    raisedDate: Date?,
    city: City?,
    districts: List<District>,
    timeZone: String? = TimeZone.getDefault().id
): String {
    val formatCity = mutableListOf<String?>()
    if (raisedDate != null) {
        formatCity.addAll(formatDateTime(raisedDate, timeZone))
    }
    formatCity.add(city?.name)
    if (BuildConfig.VIEW_SECOND_GEO_LEVEL && districts.isNotEmpty()) {
        // District names are joined with a bare comma, so districts A and B give "A,B" as one
        // piece inside the ", " caption.
        val lastDistrict = districts.joinToString(",") { it.name ?: "" }
        formatCity.add(lastDistrict)
    }
    // Dropping empty pieces keeps missing parts from leaving gaps: with no date, city "X" and no
    // districts the result is just "X".
    return formatCity.filterNot { it.isNullOrEmpty() }.joinToString(", ")
}

/**
 * Unlike formatVacancyCityTime, this variant puts name after the date and time, and adds districts
 * whatever VIEW_SECOND_GEO_LEVEL says.
 */
fun Context.formatGridVacancyCityTime(
    name: String,
    raisedDate: Date?,
    city: City?,
    districts: List<District>,
    timeZone: String? = TimeZone.getDefault().id
): String {
    val formatCity = mutableListOf<String?>()
    if (raisedDate != null) {
        formatCity.addAll(formatDateTime(raisedDate, timeZone))
    }
    formatCity.add(name)
    formatCity.add(city?.name)
    if (districts.isNotEmpty()) {
        val lastDistrict = districts.joinToString(",") { it.name ?: "" }
        formatCity.add(lastDistrict)
    }
    return formatCity.filterNot { it.isNullOrEmpty() }.joinToString(", ")
}

fun Context.formatCityTime(raisedDate: Date?, city: City?, districts: List<District>, timeZone: String?): String {
    val formatCity = mutableListOf<String?>()
    if (raisedDate != null) {
        formatCity.addAll(formatDateTime(raisedDate, timeZone))
    }
    formatCity.addAll(formatCity(city, districts))
    return formatCity.filterNot { it.isNullOrEmpty() }.joinToString(", ")
}

/**
 * Uses relative "time ago" text, not a date and time, and only when the ad allows showing its
 * publish time.
 */
fun Context.formatCityTime(aLiteAd: LiteAd): String {
    val formatCity = mutableListOf<String?>()
    if (aLiteAd.isShowPublishTime) {
        val timeAgo = TimeAgo.using(aLiteAd.raised.time, resources)
        formatCity.add(timeAgo)
    }
    formatCity.addAll(formatCity(aLiteAd.city, aLiteAd.districts ?: emptyList()))
    return formatCity.filterNot { it.isNullOrEmpty() }.joinToString(", ")
}

/**
 * Returns the pieces unfiltered and may hold a null city name, so callers must filter before
 * joining.
 */
fun formatCity(city: City?, districts: List<District>): List<String?> {
    val formatCity = mutableListOf<String?>()
    formatCity.add(city?.name)
    if (BuildConfig.VIEW_SECOND_GEO_LEVEL && districts.isNotEmpty()) {
        val lastDistrict = districts.joinToString(",") { it.name ?: "" }
        formatCity.add(lastDistrict)
    }
    return formatCity
}

/**
 * Always returns two strings: a day label, then the clock time. A null or empty timeZone skips the
 * relative-day logic.
 */
fun Context.formatDateTime(raisedDate: Date, timeZone: String?): List<String> {
    val date = if (TextUtils.isEmpty(timeZone)) {
         FormatHelper.formatDate(this, raisedDate)
    } else try {
        val timeZone = DateTimeZone.forID(timeZone)
        val eventDate = DateTime(raisedDate, timeZone)
        // "Now" comes from ServerTimeProvider, so the label follows server time, not the device
        // clock.
        val now = DateTime(ServerTimeProvider.now(this), timeZone)
        val eventStartOfDay = eventDate.withTimeAtStartOfDay()
        val nowStartOfDay = now.withTimeAtStartOfDay()
        // Comparing start-of-day instants counts calendar days: an event at 23:50 and now at 00:10
        // next day give 1, so "yesterday". A raise date after now makes the end precede the start,
        // which Joda rejects with IllegalArgumentException, caught below.
        val interval = Interval(eventStartOfDay, nowStartOfDay)
        val days = interval.toDuration().standardDays
        when {
            days == 0L -> getString(R.string.today)
            days == 1L -> getString(R.string.yesterday)
            else -> FormatHelper.formatDate(this, raisedDate)
        }
    } catch (e: IllegalArgumentException) {
        //catch invalid/deleted timezones
        Timber.w("Timezone not recognized: %s", timeZone)
        // DateTimeZone.forID throws IllegalArgumentException for unknown ids, so the plain date is
        // used here.
        FormatHelper.formatDate(this, raisedDate)
    }
    val timeString = FormatHelper.formatTime(this, raisedDate.time)
    return listOf(date, timeString)
}
